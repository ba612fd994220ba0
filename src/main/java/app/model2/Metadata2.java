/*
 * Plain mutable record of five public fields, with no behavior.
 */
package app.model2;

public final class Metadata2 {
    public String label;
    public String path;
    public double score;
    public String kind;
    public String source;
}
