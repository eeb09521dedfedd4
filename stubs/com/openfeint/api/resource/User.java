// Stand-in for OpenFeint's user: the local player.
package com.openfeint.api.resource;

public class User {
}
