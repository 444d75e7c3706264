// Stand-in for the Luban library (not served here): only the members this app calls.
package top.zibin.luban;

/**
 * Decides whether a path is compressed; a path it rejects is handed back unchanged.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
