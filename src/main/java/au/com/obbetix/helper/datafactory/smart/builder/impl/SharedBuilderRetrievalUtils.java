/*
 * Turns search results into typed record beans. Each public overload forwards its arguments to
 * BuilderAbstractRetrievalUtils in the smart.builder package. That call returns either a map of
 * document lists, for an array of document types, or a single list, for one document type. A
 * DocumentObjectBinder then binds the documents to instances of classTypes; map results are merged
 * into one list, list results are bound as they are. Deprecated overloads fill in a default: the
 * CATALOGUE source type, or for smart records the retrieval variant that takes no source name.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.data.SourceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.solr.client.solrj.beans.DocumentObjectBinder;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;

/**
 * 
 * The class is responsible to call the solrJ based requests
 * to query records from solr servers.
 * 
 *
 */
public class SharedBuilderRetrievalUtils
{


	/**
	 * @param context
	 * @param documentType
	 * @param query
	 * @param classTypes
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public static List<BaseAbstractDataRecord> getAbstractDataRecordSelectedFields(BuilderContext context, String[] documentType,
			String query,  Class classTypes,String[] fields ) 
					throws Exception
					{
		// Fixes the source type to CATALOGUE and delegates to the overload that takes one.
		return getAbstractDataRecordSelectedFields ( context,  documentType, query, classTypes, fields, SourceType.CATALOGUE.name());
					}


	/**
	 * @param context
	 * @param documentType
	 * @param query
	 * @param classTypes
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static List<BaseAbstractDataRecord> getAbstractDataRecordSelectedFields(BuilderContext context, String[] documentType,
			String query,  Class classTypes,String[] fields, String sourceType ) 
					throws Exception
					{
		// classTypes must be a bean class assignable to BaseAbstractDataRecord; the cast in the
		// binding helper is unchecked, so a wrong class only fails with ClassCastException when an
		// element is later used as a BaseAbstractDataRecord.
		HashMap<String, List<SolrDocument>>   abstractMap = au.com.obbetix.datafactory.smart.builder.BuilderAbstractRetrievalUtils.retrieveDocumentSelectedFields(context, documentType, query, fields, sourceType);
		// Returns null, not an empty list, when the map holds no non-empty list.
		return getBaseAbstractDataRecord(abstractMap, classTypes);
					}

	/**
	 * @param context
	 * @param documentType
	 * @param query
	 * @param classTypes
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static List<BaseAbstractDataRecord> getAbstractDataRecordSelectedFields(BuilderContext context, String documentType,
			String query,  Class classTypes,String[] fields, String sourceType ) 
					throws Exception
					{

		// With one document type the retrieval gives a single list, which is always bound, so no
		// matches give an empty list rather than null.
		List<SolrDocument>   abstractList = au.com.obbetix.datafactory.smart.builder.BuilderAbstractRetrievalUtils.retrieveDocumentSelectedFields(context, documentType, query, fields, sourceType);
		return getBaseAbstractDataRecord(abstractList, classTypes);
					}



	/**
	 * @param context
	 * @param documentType
	 * @param query
	 * @param classTypes
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static List<BaseAbstractDataRecord> getAbstractDataRecordSelectedFields(BuilderContext context, String documentType,
			String query,  Class classTypes,String[] fields, String sourceType, int retrieveSize ) 
					throws Exception
					{

		// Same as the overload above, with retrieveSize passed through to the retrieval call.
		List<SolrDocument>   abstractList = au.com.obbetix.datafactory.smart.builder.BuilderAbstractRetrievalUtils.retrieveDocumentSelectedFields(context, documentType, query, fields, sourceType, retrieveSize);
		return getBaseAbstractDataRecord(abstractList, classTypes);
					}

	/**
	 * @param context
	 * @param query
	 * @param classTypes
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static List<BaseAbstractDataRecord> getAbstractDataRecordSelectedFieldsSegmented(BuilderContext context, String[] documentType,
			String query,  Class classTypes,String[] fields, int rows, int startFrom, String sourceType ) 
					throws Exception
					{

		// rows and startFrom pass straight through; no paging logic lives here, so reading further
		// segments means calling again with another startFrom.
		HashMap<String, List<SolrDocument>>   abstractMap = au.com.obbetix.datafactory.smart.builder.BuilderAbstractRetrievalUtils.retrieveDocumentSelectedFieldsSegmented(context, documentType, query,  fields,rows,startFrom,sourceType);
		return getBaseAbstractDataRecord(abstractMap, classTypes);
					}


	/**
	 * @param context
	 * @param query
	 * @param classTypes
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public static List<BaseAbstractDataRecord> getAbstractDataRecordSelectedFieldsSegmented(BuilderContext context, String documentType,
			String query,  Class classTypes,String[] fields, int rows, int startFrom, String sourceType ) 
					throws Exception
					{

		// Single document type form of the segmented call; the bound list is returned as is.
		List<SolrDocument>   abstractList = au.com.obbetix.datafactory.smart.builder.BuilderAbstractRetrievalUtils.retrieveDocumentSelectedFieldsSegmented(context, documentType, query,  fields,rows,startFrom,sourceType);
		return getBaseAbstractDataRecord(abstractList, classTypes);
					}

	/**
	 * @param context
	 * @param query
	 * @param classTypes
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public static List<BaseAbstractDataRecord> getAbstractDataRecordSelectedFieldsSegmented(BuilderContext context, String[] documentType,
			String query,  Class classTypes,String[] fields, int rows, int startFrom ) 
					throws Exception
					{

		// Defaults the source type to CATALOGUE.
		return 	getAbstractDataRecordSelectedFieldsSegmented(context, documentType, query,  classTypes, fields,rows,startFrom, SourceType.CATALOGUE.name());
					}



	/**
	 * Calls the smart-store retrieval variant that takes no source name; classTypes must yield
	 * AbstractSmartRecord instances.
	 */
	@SuppressWarnings("unchecked")
	@Deprecated
	public static List<AbstractSmartRecord> getAbstractSmartRecordSelectedFields(BuilderContext context, String[] documentType,
			String query,  Class classTypes,String[] fields ) 
					throws Exception
					{
		HashMap<String, List<SolrDocument>>   abstractMap = au.com.obbetix.datafactory.smart.builder.BuilderAbstractRetrievalUtils.retrieveSmartstoreDocumentSelectedFields(context, documentType, query, fields);
		return getAbstractSmartRecord(abstractMap, classTypes);
					}


	/**
	 * Like the deprecated overload but passes sourceName through; results are merged across
	 * document types and are null when no list holds documents.
	 */
	public static List<AbstractSmartRecord> getAbstractSmartRecordSelectedFields(BuilderContext context, String[] documentType,
			String query,  Class classTypes,String[] fields, String sourceName ) 
					throws Exception
					{
		HashMap<String, List<SolrDocument>>   abstractMap = au.com.obbetix.datafactory.smart.builder.BuilderAbstractRetrievalUtils.retrieveSmartstoreDocumentSelectedFields(context, documentType, query, fields, sourceName);
		return getAbstractSmartRecord(abstractMap, classTypes);
					}

	/**
	 * Single document type variant; the bound list is returned directly, empty when nothing
	 * matched.
	 */
	public static List<AbstractSmartRecord> getAbstractSmartRecordSelectedFields(BuilderContext context, String documentType,
			String query,  Class classTypes,String[] fields, String sourceName ) 
					throws Exception
					{
		List<SolrDocument>   abstractList = au.com.obbetix.datafactory.smart.builder.BuilderAbstractRetrievalUtils.retrieveSmartstoreDocumentSelectedFields(context, documentType, query, fields, sourceName);
		return getAbstractSmartRecord(abstractList, classTypes);
					}


	/**
	 * @param abstractMap
	 * @param classTypes
	 * @return
	 */
	private static List<BaseAbstractDataRecord> getBaseAbstractDataRecord(HashMap<String, List<SolrDocument>> abstractMap,Class classTypes )
	{
		// Stays null until a non-empty list has been bound, so an empty map, or one holding only
		// null or empty lists, yields null.
		List<BaseAbstractDataRecord> results  = null;
		// The binder maps document fields onto the fields of the bean class that carry SolrJ field
		// annotations.
		DocumentObjectBinder binder  = new DocumentObjectBinder();
		ArrayList<Object> returnedMaps = new ArrayList<Object>();

		// HashMap iteration order is unspecified, so the merged result has no fixed order between
		// keys; within each key the documents keep their list order.
		for (Map.Entry<String, List<SolrDocument>> entry : abstractMap.entrySet()) {
			String key = entry.getKey();
			List<SolrDocument> list = entry.getValue();
			// Null and empty lists are skipped: for {A:[d1,d2], B:[], C:null} only A is bound and
			// two beans are returned.
			if (list!=null&&list.size()>0){
				// Documents are copied into a SolrDocumentList because getBeans takes that type.
				SolrDocumentList docs = new SolrDocumentList(); 
				for(SolrDocument doc:list ) { 
					docs.add(doc);
				} 
				returnedMaps.add( binder.getBeans(classTypes, docs));
			}
		}

		for (int i = 0; i < returnedMaps.size(); i++) {
			if (results == null) results = new ArrayList<BaseAbstractDataRecord>();
			// Unchecked cast: the beans are of classTypes, which must be assignable to
			// BaseAbstractDataRecord.
			results.addAll((List<BaseAbstractDataRecord>) returnedMaps.get(i));
		}
		return results;


	}




	/**
	 * @param abstractList
	 * @param classTypes
	 * @return
	 */
	private static List<BaseAbstractDataRecord> getBaseAbstractDataRecord(List<SolrDocument> abstractList,Class classTypes )
	{
		DocumentObjectBinder binder  = new DocumentObjectBinder();
		ArrayList<Object> returnedList = new ArrayList<Object>();
		// Unlike the map version this always binds, so an empty input gives an empty list and a
		// null input throws NullPointerException at the loop.
		SolrDocumentList docs = new SolrDocumentList(); 
		for(SolrDocument solrDocument:abstractList )
		{ 
			docs.add(solrDocument);
		}

		returnedList.add( binder.getBeans(classTypes, docs));

		// The one-element wrapper only carries the bound beans; element 0 is that list, cast
		// without a check.
		return (List<BaseAbstractDataRecord>) returnedList.get(0);
	}



	/**
	 * @param abstractMap
	 * @param classTypes
	 * @return
	 */
	private static List<AbstractSmartRecord> getAbstractSmartRecord(HashMap<String, List<SolrDocument>> abstractMap,Class classTypes )
	{
		// Same merging as the BaseAbstractDataRecord version, but the beans must be
		// AbstractSmartRecord subtypes.
		DocumentObjectBinder binder  = new DocumentObjectBinder();
		ArrayList<Object> returnedMaps = new ArrayList<Object>();

		for (Map.Entry<String, List<SolrDocument>> entry : abstractMap.entrySet()) {
			String key = entry.getKey();
			List<SolrDocument> list = entry.getValue();
			// Skips null and empty lists, so results stays null when none of them has documents.
			if (list!=null&&list.size()>0){
				SolrDocumentList docs = new SolrDocumentList(); 
				for(SolrDocument doc:list ) { 
					docs.add(doc);
				} 
				returnedMaps.add( binder.getBeans(classTypes, docs));
			}
		}

		// Null after the loops means no list had documents.
		List<AbstractSmartRecord> results  = null;

		for (int i = 0; i < returnedMaps.size(); i++) {
			if (results == null) results = new ArrayList<AbstractSmartRecord>();
			results.addAll((List<AbstractSmartRecord>) returnedMaps.get(i));
		}
		return results;


	}

	/**
	 * @param abstractList
	 * @param classTypes
	 * @return
	 */
	private static List<AbstractSmartRecord> getAbstractSmartRecord(List<SolrDocument> abstractList,Class classTypes )
	{
		DocumentObjectBinder binder  = new DocumentObjectBinder();
		ArrayList<Object> returnedList = new ArrayList<Object>();

		// Every document is bound; an empty list gives an empty result and a null list throws
		// NullPointerException.
		SolrDocumentList docs = new SolrDocumentList(); 
		for(SolrDocument doc:abstractList ) { 
			docs.add(doc);
		} 
		returnedList.add( binder.getBeans(classTypes, docs));

		// Cast without a check; classTypes must produce AbstractSmartRecord instances.
		return (List<AbstractSmartRecord>) returnedList.get(0);


	}

}
