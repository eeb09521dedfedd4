// Stand-in for OpenFeint's delegate, which the game hands to initialize.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
