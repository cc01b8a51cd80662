/* Stand-in for the poplibrary module (pop.hl.com.poplibrary, not served): only its Builder type is used, as a field type. */
package pop.hl.com.poplibrary.base;

/**
 * Popup base whose builder the code only declares.
 */
public class BasePop {

    /**
     * Builder type of {@link BasePop}.
     */
    public static class Builder {
    }
}
