/*
 * Choices for transforming names, from no policy and identity through three casing styles.
 */
package namingpolicy;

public enum NamingStrategy {
    NO_POLICY,
    IDENTITY,
    CAMEL_CASE,
    PASCAL_CASE,
    LOWER_CASE_WITH_UNDERSCORES
}
