/*
 * Loads a level from a JSON file and turns it into a GameLevel. loadLevel parses
 * "<levelPath>/level.json" into a LevelDto, and convertFromDto builds the colors, the segment
 * factories, the proxied segments and the Maze, then assembles the level. The colors must exist
 * before the factories, because each colored Pixmap is generated from that color map. Every
 * generated Pixmap is passed to the level as an associated Disposable, so it lives as long as the
 * level rather than the loader.
 */
package com.sytenor.color_maze.level.loading.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;
import com.sytenor.color_maze.level.GameLevel;
import com.sytenor.color_maze.level.builder.impl.DefaultLevelBuilder;
import com.sytenor.color_maze.level.loading.FeatureClassEnum;
import com.sytenor.color_maze.level.loading.LevelLoader;
import com.sytenor.color_maze.level.loading.SegmentClassEnum;
import com.sytenor.color_maze.level.loading.dto.ColorDto;
import com.sytenor.color_maze.level.loading.dto.LevelDto;
import com.sytenor.color_maze.level.loading.dto.MazeDto;
import com.sytenor.color_maze.level.loading.dto.MazeSegmentDto;
import com.sytenor.color_maze.level.loading.factory.MazeSegmentFactory;
import com.sytenor.color_maze.level.loading.factory.SegmentFeatureFatory;
import com.sytenor.color_maze.level.loading.factory.impl.ColorChangeFeatureFatory;
import com.sytenor.color_maze.level.loading.factory.impl.ColorableWayMazeSegmentFactory;
import com.sytenor.color_maze.level.loading.factory.impl.FeaturedWayMazeSegmentFactory;
import com.sytenor.color_maze.level.loading.factory.impl.FinishMazeSegmentFactory;
import com.sytenor.color_maze.level.loading.factory.impl.StartMazeSegmentFactory;
import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.builder.MazeBuilder;
import com.sytenor.color_maze.maze.builder.impl.DefaultMazeBuilder;
import com.sytenor.color_maze.maze.rendering.impl.ColorChangeFeatureRenderer;
import com.sytenor.color_maze.maze.rendering.impl.ColorableWaySegmentRenderer;
import com.sytenor.color_maze.maze.rendering.impl.FeaturedWaySegmentRenderer;
import com.sytenor.color_maze.maze.rendering.impl.FinishSegmentRenderer;
import com.sytenor.color_maze.maze.rendering.impl.StartSegmentRenderer;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.state_tracking.ChangesRenderProperties;
import com.sytenor.color_maze.maze.segment.state_tracking.ProxyFactory;
import com.sytenor.color_maze.maze.segment.state_tracking.RenderingPropertiesState;
import com.sytenor.color_maze.maze.segment.state_tracking.StateTrackingDescriptor;
import com.sytenor.color_maze.maze.segment.state_tracking.impl.ProxyFactoryImpl;
import com.sytenor.color_maze.resource.ResourcesFactory;
import com.sytenor.color_maze.resource.descriptor.PixmapResourceEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelLoaderImpl implements LevelLoader {
	
	private ResourcesFactory resourcesFactory;
	/**
	 * Used here only to read level files into DTO classes.
	 */
	private Json json = new Json(JsonWriter.OutputType.json);	
	/**
	 * Wraps every created segment so its state can be tracked by the descriptors given at
	 * creation.
	 */
	private ProxyFactory proxyFactory = new ProxyFactoryImpl();
	
	public LevelLoaderImpl(ResourcesFactory resourcesFactory) {
		this.resourcesFactory = resourcesFactory;
	}
	
	/**
	 * Builds the level in a fixed order: the color map, then the factories that depend on it, then
	 * the segments, then the Maze, then the GameLevel that holds the color map, the maze and the
	 * disposables.
	 */
	private GameLevel convertFromDto(LevelDto levelDto) {
		Map<String, Color> colorMap = new HashMap<>();

		// Alpha is forced to 1, so colors in the file are always opaque; the color ids used here
		// are the same keys later used for the generated pixmaps.
		for (ObjectMap.Entry<String, ColorDto> colorEntry : levelDto.getColors()) {
			colorMap.put(colorEntry.key,
					new Color(colorEntry.value.getR(), colorEntry.value.getG(), colorEntry.value.getB(), 1));
		}

		// Filled by prepareMazeSegmentFactories and handed to the level, which becomes responsible
		// for these pixmaps.
		List<Disposable> associatedDisposables = new ArrayList<>();
		Map<SegmentClassEnum, MazeSegmentFactory> mazeSegmentFactories = prepareMazeSegmentFactories(colorMap,
				associatedDisposables);

		MazeDto mazeDto = levelDto.getMaze();
		MazeBuilder mazeBuilder = new DefaultMazeBuilder();
		mazeBuilder.newMaze();
		// One descriptor list is shared by every segment proxy of this level.
		List<StateTrackingDescriptor> stateTrackingDescriptors = Arrays.asList(
				new StateTrackingDescriptor(ChangesRenderProperties.class, false, RenderingPropertiesState.class));
		for (MazeSegmentDto mazeSegmentDto : mazeDto.getSegments()) {
			// If a segment class has no registered factory, get returns null and the next call
			// throws a NullPointerException.
			MazeSegmentFactory factory = mazeSegmentFactories.get(mazeSegmentDto.getSegmentClass());
			MazeSegment segment = factory.createMazeSegmentFromDto(mazeSegmentDto);
			MazeSegment proxiedSegment = proxyFactory.createProxy(segment, stateTrackingDescriptors);
			mazeBuilder.addMazeSegment(proxiedSegment);
		}

		// Width and height come from the DTO and are set only after all segments have been added.
		Maze maze = mazeBuilder.setWidth(mazeDto.getWidth()).setHeight(mazeDto.getHeight()).build();

		DefaultLevelBuilder levelBuilder = new DefaultLevelBuilder();
		return levelBuilder.newLevel().setColorMap(colorMap).setMaze(maze)
				.setPencilInitialColorId(levelDto.getPencilInitialColor())
				.setMinimumMoves(levelDto.getMinimumMoves())
				.setAssociatedDisposables(associatedDisposables).build();
	}

	/**
	 * Creates one factory per segment class (START, FINISH, COLORABLE_WAY and FEATURED_WAY). The
	 * factories for colored segments get renderers backed by per-color pixmaps generated from
	 * template resources.
	 */
	private Map<SegmentClassEnum, MazeSegmentFactory> prepareMazeSegmentFactories(Map<String, Color> colorMap,
			List<Disposable> associatedDisposables) {
		Map<SegmentClassEnum, MazeSegmentFactory> result = new HashMap<>();

		// These produce one new Pixmap per color id, keyed by that id, from the shared template
		// pixmaps.
		Map<String, Pixmap> colorableWayRenderingPixmaps = preparePixmapByColorMultiplication(
				resourcesFactory.getResource(PixmapResourceEnum.HATCHING), colorMap);
		Map<String, Pixmap> changeColorPixmaps = preparePixmapByPatternColor(
				resourcesFactory.getResource(PixmapResourceEnum.CHANGE_COLOR_PENCIL), Color.BLACK, colorMap);

		result.put(SegmentClassEnum.START, new StartMazeSegmentFactory(new StartSegmentRenderer(
				resourcesFactory.getResource(PixmapResourceEnum.START_ARROW))));
		result.put(SegmentClassEnum.FINISH, new FinishMazeSegmentFactory(new FinishSegmentRenderer(
				resourcesFactory.getResource(PixmapResourceEnum.FINISH_ARROW))));
		result.put(SegmentClassEnum.COLORABLE_WAY,
				new ColorableWayMazeSegmentFactory(new ColorableWaySegmentRenderer(colorableWayRenderingPixmaps)));

		// Feature factories are nested inside the featured-way factory, which uses them for the
		// features of a segment.
		Map<FeatureClassEnum, SegmentFeatureFatory> featureFactories = new HashMap<>();
		featureFactories.put(FeatureClassEnum.COLOR_CHANGE,
				new ColorChangeFeatureFatory(new ColorChangeFeatureRenderer(changeColorPixmaps)));
		result.put(SegmentClassEnum.FEATURED_WAY,
				new FeaturedWayMazeSegmentFactory(new FeaturedWaySegmentRenderer(), featureFactories));

		// Only the pixmaps generated here are recorded for disposal; the templates obtained from
		// resourcesFactory are not added.
		associatedDisposables.addAll(colorableWayRenderingPixmaps.values());
		associatedDisposables.addAll(changeColorPixmaps.values());
		return result;
	}

	/**
	 * <p>
	 * Creates set of pixmaps by multiplying original pixmap in RGBA8888 format on
	 * different color values
	 * </p>
	 * <p>
	 * Map returned contains "colorId - colorable pixmap" set
	 * </p> 
	 */
	private Map<String, Pixmap> preparePixmapByColorMultiplication(Pixmap pixmap, Map<String, Color> colorMap) {
		// The per-pixel Color(int) conversion below reads RGBA8888 values, so other formats are
		// rejected before any Pixmap is allocated.
		if (pixmap.getFormat() != Pixmap.Format.RGBA8888)
			throw new IllegalArgumentException("Template pixmap format should be RGBA8888");

		Map<String, Pixmap> result = new HashMap<>();
		for (Map.Entry<String, Color> entry : colorMap.entrySet()) {
			Pixmap newPixmap = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), pixmap.getFormat());
			for (int i = 0; i < pixmap.getWidth(); i++) {
				for (int j = 0; j < pixmap.getHeight(); j++) {
					// Each pixel is tinted by a component-wise multiply, so a level color of (1,
					// 0.5, 0, 1) over a pixel of (0.8, 0.8, 0.8, 0.5) gives (0.8, 0.4, 0, 0.5).
					// Transparent template areas stay transparent.
					Color currentColor = new Color(pixmap.getPixel(i, j));
					Color multiplicationColor = new Color(entry.getValue());
					multiplicationColor.mul(currentColor);
					newPixmap.setColor(multiplicationColor);
					newPixmap.drawPixel(i, j);
				}
			}
			result.put(entry.getKey(), newPixmap);
		}
		return result;
	}
	
	/**
	 * Creates one Pixmap per color id in which only the template pixels that exactly match
	 * patternColor are painted, in a darkened level color. An IllegalArgumentException is thrown
	 * for non-RGBA8888 templates.
	 */
	private Map<String, Pixmap> preparePixmapByPatternColor(Pixmap pixmap, Color patternColor, Map<String, Color> colorMap) {
		if (pixmap.getFormat() != Pixmap.Format.RGBA8888)
			throw new IllegalArgumentException("Template pixmap format should be RGBA8888");

		Map<String, Pixmap> result = new HashMap<>();
		for (Map.Entry<String, Color> entry : colorMap.entrySet()) {
			Pixmap newPixmap = new Pixmap(pixmap.getWidth(), pixmap.getHeight(), pixmap.getFormat());
			for (int i = 0; i < pixmap.getWidth(); i++) {
				for (int j = 0; j < pixmap.getHeight(); j++) {
					Color currentColor = new Color(pixmap.getPixel(i, j));
					// Pixels of any other color are never drawn, so they keep whatever the new
					// Pixmap started with.
					if (currentColor.equals(patternColor)) {
						Color multiplicationColor = new Color(entry.getValue());
						// This darkens the color to 85% while keeping alpha, so (1, 0.5, 0.2, 1)
						// becomes (0.85, 0.425, 0.17, 1).
						multiplicationColor.mul(0.85f, 0.85f, 0.85f, 1.0f);
						newPixmap.setColor(multiplicationColor);
						newPixmap.drawPixel(i, j);
					}
				}
			}
			result.put(entry.getKey(), newPixmap);
		}
		return result;
	}

	/**
	 * Reads from internal files, so levelPath is a directory relative to the internal assets, and
	 * the file inside it must be named level.json.
	 */
	@Override
	public GameLevel loadLevel(String levelPath) {
		return convertFromDto(
				json.fromJson(LevelDto.class, Gdx.files.internal(levelPath + "/level.json")));
	}

}
