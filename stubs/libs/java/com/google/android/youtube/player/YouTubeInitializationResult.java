// Stand-in of the YouTube Android Player API's YouTubeInitializationResult for this project's build; not the library itself.
package com.google.android.youtube.player;

/** Why a player could not be initialised. */
public enum YouTubeInitializationResult {
    DEVELOPER_KEY_INVALID
}
