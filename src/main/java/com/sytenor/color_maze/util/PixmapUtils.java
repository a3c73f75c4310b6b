package com.sytenor.color_maze.util;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Vector3;

public final class PixmapUtils {
    /**
     * Returns a new Pixmap of the same size and format, which the caller must dispose. Each source
     * pixel is mapped forward and rounded to the nearest target pixel.
     */
    public static Pixmap rotatePixmap(Pixmap pixmap, float degrees) {
        // Each pixel is moved to the center, (size - 1) / 2, rotated, and moved back.
        Matrix3 preRotate = new Matrix3();
        preRotate.translate((pixmap.getWidth() - 1) / -2f, (pixmap.getHeight() - 1) / -2f);

        Matrix3 rotation = new Matrix3();
        rotation.rotate(degrees);

        Matrix3 postRotate = new Matrix3();
        postRotate.translate((pixmap.getWidth() - 1) / 2f, (pixmap.getHeight() - 1) / 2f);

        Pixmap newPixmap = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), pixmap.getFormat());

        for (int x = 0; x < pixmap.getWidth(); x++) {
            for (int y = 0; y < pixmap.getHeight(); y++) {
                // The matrices apply in order: shift so the center is the origin, rotate, then
                // shift back.
                Vector3 newCoords = new Vector3(x, y, 1f).mul(preRotate).mul(rotation).mul(postRotate);
                // No blending, so source alpha is copied exactly rather than composited. The
                // default is restored afterwards.
                newPixmap.setBlending(Pixmap.Blending.None);
                newPixmap.drawPixel(Math.round(newCoords.x), Math.round(newCoords.y), pixmap.getPixel(x, y));
                newPixmap.setBlending(Pixmap.Blending.SourceOver);
            }
        }

        return newPixmap;
    }
}
