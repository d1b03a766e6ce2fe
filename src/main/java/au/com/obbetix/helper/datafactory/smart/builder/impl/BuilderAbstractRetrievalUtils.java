/*
 * Wraps one lookup: it resolves the catalogue store URL from the builder context, then returns the
 * matching documents grouped into lists under string keys.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl;

import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.builder.SolrJAbstractDocumentStorageRetrieval;
import au.com.obbetix.helper.datafactory.data.SourceType;

import java.util.HashMap;
import java.util.List;

import org.apache.solr.common.SolrDocument;

@SuppressWarnings("rawtypes")
public class BuilderAbstractRetrievalUtils 
{

	
	/**
	 * Retrieves the records and maps them into a HashMap<String,List<SolrDocument>> instance
	 * @param context
	 * @param documentType
	 * @param query
	 * @return
	 * @throws Exception
	 */
	public static HashMap <String ,List<SolrDocument>> retrieveDocument(BuilderContext context,String[] documentType,  String query ) throws Exception
	{
        // The URL is resolved for the CATALOGUE source type on every call; documentType and query
        // only shape the search sent to that URL.
        String urlString=RequestHelper.resolveURL(SourceType.CATALOGUE.name(), context); 		
        // A new retrieval object is built for each call and is not kept afterwards.
        SolrJAbstractDocumentStorageRetrieval abstractDocumentRetrieval= new SolrJAbstractDocumentStorageRetrieval(urlString);
        return abstractDocumentRetrieval.getSolrAbstractDocuments(documentType,query);
		
	}
	
}
