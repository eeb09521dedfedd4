// Stand-in for AndEngine's multitouch exception: the device cannot tell several touches apart.
package org.anddev.andengine.extension.input.touch.controller;

public class MultiTouchException extends Exception {
}
