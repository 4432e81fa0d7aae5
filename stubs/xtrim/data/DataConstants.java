// Stand-in for xtrim.data.DataConstants of the outside external search client
// library (not served by any registry). Written from its callers in com.seldevia.fc.client.search:
// only the labels they read.
package xtrim.data;

public interface DataConstants
{
    String AND_CONSTRAINT_LABEL = "AND";
    String ANDNOT_CONSTRAINT_LABEL = "ANDNOT";
    String OR_CONSTRAINT_LABEL = "OR";
    String BETWEEN_CONSTRAINT_SEPARATOR = "..";
    String SCORE_ATTRIBUTE_LABEL = "score";
    String SOURCE_ATTRIBUTE_LABEL = "source";
    String URL_ATTRIBUTE_LABEL = "url";
}
