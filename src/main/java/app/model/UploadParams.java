/*
 * Mutable record of a name, url and size; the constructor leaves index at 0.
 */
package app.model;

public final class UploadParams {
    public int index;

    public String name;
    public String url;

    public int size;

    public UploadParams(int size, String name, String url) {
        this.name = name;
        this.url = url;
        this.size = size;
    }
}
