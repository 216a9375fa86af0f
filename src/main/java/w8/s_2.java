package w8;

/**
 * App class (not part of kotlinx): a source of upload limits.
 */
public abstract class s_2 {

    /**
     * Largest number of files.
     */
    public abstract int g();

    /**
     * Largest file size.
     */
    public abstract double h();

    /**
     * Allowed file formats.
     */
    public abstract String i();
}
