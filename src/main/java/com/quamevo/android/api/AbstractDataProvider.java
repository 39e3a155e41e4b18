package com.quamevo.android.api;

/**
 * Base class of the game's data providers.
 */
public abstract class AbstractDataProvider {
}
