package app.player;

import java.util.ArrayList;

/**
 * Holds a cursor and items, with shared separators for ':' and '*'.
 */
public final class TokenState {
    public static final A3.b_2 COLON_SEPARATOR = A3.b_2.x(':');
    public static final A3.b_2 STAR_SEPARATOR = A3.b_2.x('*');
    public int index = 0;
    public int position;
    public final ArrayList items = new ArrayList<>();
}
