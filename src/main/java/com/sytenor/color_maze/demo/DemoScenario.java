/*
 * Holds a demo's ordered steps as a read-only view; the caller's list is wrapped, not copied.
 */
package com.sytenor.color_maze.demo;

import java.util.Collections;
import java.util.List;

public class DemoScenario {
	private List<DemoStep> demoSteps;
	
	public DemoScenario(List<DemoStep> demoSteps) {
		this.demoSteps = Collections.unmodifiableList(demoSteps);
	}
	
	public List<DemoStep> getDemoSteps() {
		return demoSteps;
	}
}
