/*
 * Receives a Glide request built for an image, ready for the caller to load into a target.
 */
package app.ui;

public interface ImageCallback { void onRequestReady(ImageRequestBuilder requestBuilder); }
