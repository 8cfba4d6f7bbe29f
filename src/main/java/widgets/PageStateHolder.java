package widgets;

/**
 * Receiver of CompositeCallback mode 1: brings the pages' fragment lifecycles in line with the
 * current page. It stands for the fragment max-lifecycle enforcer of a FragmentStateAdapter, which
 * the library keeps package-private; the library registers its own callback for that, so the app
 * never builds mode 1.
 */
public interface PageStateHolder {
    void update(boolean dataSetChanged);
}
