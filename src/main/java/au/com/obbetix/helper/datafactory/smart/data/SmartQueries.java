/*
 * Builds a Solr field query that matches documents whose meta_documenttype equals the given type.
 */
package au.com.obbetix.helper.datafactory.smart.data;

public class SmartQueries {

    public static String getSolrQuery(final String documentType) {

        final StringBuilder query = new StringBuilder();

        // "part" yields meta_documenttype:part; null appends "null".
        query.append("meta_documenttype")
                .append(':')
                .append(documentType);

        return query.toString();
    }
}
