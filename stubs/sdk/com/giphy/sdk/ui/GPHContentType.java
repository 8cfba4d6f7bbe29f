package com.giphy.sdk.ui;

/**
 * Stand-in for com.giphy.sdk.ui.GPHContentType of the Giphy UI SDK (com.giphy.sdk:ui), which no
 * registry serves: the kinds of content the Giphy picker can show. The app only passes values of
 * it around (as the tag of a media-type button).
 */
public enum GPHContentType {
    gif,
    sticker,
    text,
    emoji,
    recents
}
