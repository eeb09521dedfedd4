// Stand-in for AndEngine's fill resolution policy: the render surface fills the screen.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
