/*
 * Mutable scan state: an index, a position and a list, plus shared colon and star matchers.
 */
package app.player;

import com.google.common.base.CharMatcher;

import java.util.ArrayList;

public final class TokenState {
    public static final CharMatcher COLON_SEPARATOR = CharMatcher.is(':');
    public static final CharMatcher STAR_SEPARATOR = CharMatcher.is('*');
    public int index = 0;
    public int position;
    public final ArrayList items = new ArrayList<>();
}
