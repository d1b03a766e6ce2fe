/*
 * Static helpers that resolve a store URL from the builder context and return either a retrieval
 * object or the records it yields. The two segmented methods resolve the catalogue URL and return
 * a SolrJSegmentedStorageRetrieval built from that URL and the query, typed for GCAT or CATMAN
 * part records. The version method queries the smart store directly and returns bound
 * VersionRecord beans. The section hierarchy method reads an auxiliary source file through a DAO.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl;

import au.com.obbetix.datafactory.common.DataSourcePropertiesReader;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.VersionRecord;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.builder.SolrJSegmentedStorageRetrieval;
import au.com.obbetix.datafactory.smart.builder.SolrJSmartStorageRetrieval;
import au.com.obbetix.helper.datafactory.data.DocumentType;
import au.com.obbetix.helper.datafactory.data.SourceType;
import au.com.obbetix.helper.datafactory.data.impl.CatManPartDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatPartDataRecord;
import au.com.obbetix.helper.datafactory.smart.dao.SectionHierarchyLexDAO;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchyLexSmartRecord;

import java.io.File;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.log4j.Logger;

public class BuilderRetrievalUtils 
{
	private static final Logger logger = Logger.getLogger(BuilderRetrievalUtils.class);


	/**
	 * Retrieve GCAT Segmented Parts recs
	 * @param context
	 * @param documentType
	 * @param query
	 * @return
	 * @throws Exception
	 */
	public static SolrJSegmentedStorageRetrieval<GCatPartDataRecord> retrieveGCatPartsSegmentedDocument(BuilderContext context,String[] documentType,  String query ) throws Exception
	{
       // URL resolution and construction match the CATMAN method below; only the record type
       // parameter differs.
       String urlString=RequestHelper.resolveURL(SourceType.CATALOGUE.name(), context); 		
       return new SolrJSegmentedStorageRetrieval<GCatPartDataRecord>(urlString,query.toString());
		
	}


	/**
	 * Retrieve CATMAN Segmented Parts recs
	 * @param context
	 * @param documentType
	 * @param query
	 * @return
	 * @throws Exception
	 */
	public static SolrJSegmentedStorageRetrieval<CatManPartDataRecord> retrieveCatmanSegmentedDocument(BuilderContext context,String[] documentType,  String query ) throws Exception
	{
       String urlString=RequestHelper.resolveURL(SourceType.CATALOGUE.name(), context); 		
       return new SolrJSegmentedStorageRetrieval<CatManPartDataRecord>(urlString,query.toString());
		
	}
	
	
	/**
	 * Retrieve the version records from the smart store
	 * @param context
	 * @return
	 * @throws Exception
	 */
	public static List<VersionRecord> retrieveSmartVersionRecs(BuilderContext context) throws Exception
	{
       // The URL is resolved by the VERSIONSUMMARY document type in the SMARTSTORE repository,
       // while the query below selects VERSION documents.
       String urlString=RequestHelper.resolveUrlBySourceType(DocumentType.VERSIONSUMMARY.name(),RepositoryType.SMARTSTORE, context); 		
	      
       StringBuilder query= new StringBuilder();
       // Produces the query string meta_documenttype:VERSION.
       query.append("meta_documenttype").append(':').append(DocumentType.VERSION.name());
       
       SolrJSmartStorageRetrieval<VersionRecord>  retrieval=new SolrJSmartStorageRetrieval<VersionRecord> (urlString);   
	   // Each matching document comes back as a VersionRecord instance.
	   return retrieval.getBeansByQuery(VersionRecord.class, query.toString());
		
	}

	
	
	/**
	 * The list is read from an auxiliary source file located through conf, not from a search
	 * store.
	 */
	public static  List<SectionHierarchyLexSmartRecord> retriveSectionHierarchyLexListFromDB(                 
            Configuration conf,
            String sectionHierarchyLexDataAuxSourceName,
            IBuildersFactory factory) throws Exception{
		// The subdirectory and the single source file are both looked up under the same auxiliary
		// source name, and the DAO receives both.
		String auxiliarySourceSubDir = DataSourcePropertiesReader.getAuxSubdirectory(conf, sectionHierarchyLexDataAuxSourceName);			
        File sectionHierarchyLexAuxiliarySource= DataSourcePropertiesReader.getAuxDataSingleSource(conf, sectionHierarchyLexDataAuxSourceName, factory);
        SectionHierarchyLexDAO sectionHierarchyLexDAO=new SectionHierarchyLexDAO();
        return sectionHierarchyLexDAO.getSectionHierarchyLexList(auxiliarySourceSubDir, sectionHierarchyLexAuxiliarySource);

	}

	
}
