package app.player;

/**
 * A track's default sample values as a fragment's header holds them (SampleTable.header); the
 * sample writer reads which sample description the fragment's samples use.
 */
public final class SampleDefaults {
    public final int descriptionIndex;

    public SampleDefaults(int descriptionIndex) {
        this.descriptionIndex = descriptionIndex;
    }
}
