package com.sytenor.color_maze.scene.impl;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

/**
 * Класс для расчета позиции перспективной камеры. Предполагается, что камера смотрит в центр ограничивающей фигуры.
 */
public final class PerspectiveCameraMath {

    /**
     * Рассчитать позицию камеры над центром ограничивающей фигуры, при которой фигура целиком помещается и по ширине, и по высоте.
     * При расчете по ширине учитывается наклон камеры.
     * <p/>
     *
     * @param fieldOfViewY Угол обзора камеры по Y
     * @param near         Ближайшее расстояние, на котором будет отображаться модель
     * @param aspectRatio  Соотношение ширины к высоте окна просмотра камеры
     * @param incline      Угол наклона камеры от вертикальной плоскости
     */
    public static Vector3 calculateCameraPosition(BoundingBox boundingBox, float fieldOfViewY, float near, float aspectRatio, float incline) {

        // The camera sits above the box centre on Z. The result is the distance that fits both the
        // width and the height of the box.
        float cameraPositionZ;

        float width = boundingBox.getWidth();
        float height = boundingBox.getHeight();
        float depth = boundingBox.getDepth();

        // Угол обзора камеры задается по Y, для расчета по ширине нужен угол обзора по X
        float fieldOfViewX = calculateFieldOfViewX(near, fieldOfViewY, aspectRatio);

        // Расстояние, при котором вся ограничивающая фигура помещается по ширине
        float cameraPositionByXZ = calculateDistanceToFitWidth(width, height, depth, fieldOfViewX, incline);

        // Расстояние, при котором вся ограничивающая фигура помещается по высоте
        float cameraPositionByYZ = calculateDistanceToFitHeight(height, depth, fieldOfViewY);

        // Берем большее из двух расстояний, чтобы фигура помещалась в обоих направлениях
        cameraPositionZ = Math.max(cameraPositionByXZ, cameraPositionByYZ);
        // X and Y are the box centre. Any tilt is applied by the caller.
        return new Vector3(boundingBox.getCenterX(), boundingBox.getCenterY(), cameraPositionZ);
    }

    /**
     * Рассчитать расстояние от камеры, при котором будет помещаться вся высота ограничивающей фигуры
     */
    private static float calculateDistanceToFitHeight(float height, float depth, float fieldOfViewY) {
        // ПоловинаВысоты / SIN(Угол / 2) + ПоловинаГлубины
        // Example: height 1, depth 0, fieldOfViewY 40 gives 0.5 / sin 20° ≈ 1.46.
        return (float) (height / 2 / Math.sin(Math.toRadians(fieldOfViewY / 2)) + depth / 2);
    }

    /**
     * Рассчитать расстояние от камеры до центра ограничивающей фигуры с учетом наклона камеры, при котором
     * ширина ограничивающей фигуры целиком ложится на экран
     */
    private static float calculateDistanceToFitWidth(float width, float height, float depth, float fieldOfViewX, double incline) {
        //  1. Расстояние без учета наклона камеры
        float x = calculateDistanceToFitWidthNoIncline(width, depth, fieldOfViewX);
        //  2. Поправка на наклон камеры относительно половины высоты фигуры
        double y = Math.sin(Math.toRadians(incline)) * (height / 2);
        // Adds the half height times the sine of the incline. With incline 0 the result equals the
        // untilted distance.
        return (float) (x + y);
    }

    /**
     * Рассчитать расстояние до центра ограничивающей фигуры, при котором она целиком помещается по ширине.
     * Формула рассчета - ПоловинаШирины / TAN(УголОбзора/2) + ПоловинаГлубины
     * Данное расстояние не учитывает наклон камеры
     */
    private static float calculateDistanceToFitWidthNoIncline(float width, float depth, float fieldOfViewX) {
        // Example: width 1, depth 0, fieldOfViewX 60 gives 0.5 / tan 30° ≈ 0.87.
        return (float) (width / 2 / Math.tan(Math.toRadians(fieldOfViewX / 2)) + depth / 2);
    }

    /**
     * Вычислить угол обзора камеры по X, используя угол обзора по Y и соотношение сторон области просмотра
     *
     * @param near        Расстояние до ближней плоскости
     * @param fieldOfView Угол обзора по Y в градусах
     * @param aspect      Соотношение ширины области просмотра к высоте
     */
    private static float calculateFieldOfViewX(float near, float fieldOfView, float aspect) {
        // near cancels out of the result, so any positive value gives the same angle. With near
        // equal to 0 the division gives NaN.
        double nearDistance = near;
        // Высота видимой области на ближней плоскости, умноженная на соотношение сторон, дает ширину,
        // по половине которой и расстоянию до ближней плоскости находим угол
        double nearPlaneWidth = 2.0 * Math.tan(Math.toRadians(fieldOfView / 2)) * nearDistance * aspect;
        // Example: fieldOfView 40 and aspect 1.5 give 2·atan(1.5·tan 20°) ≈ 57.3 degrees.
        return (float) Math.toDegrees(2.0 * Math.atan(nearPlaneWidth / 2.0 / nearDistance));
    }
}
