package au.com.obbetix.helper.datafactory.smart;

import au.com.obbetix.datafactory.builder.impl.StorageBuilder;
import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.data.SourceTypeMetaData;
import au.com.obbetix.datafactory.dataimport.BuildersFactory;
import au.com.obbetix.datafactory.parser.IRecordParser;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import org.apache.commons.configuration.BaseConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.solr.client.solrj.beans.DocumentObjectBinder;
import org.apache.solr.common.SolrDocument;

/**
 * Test data of the smart-store builders: records stored through StorageBuilder, Access files
 * made with UCanAccess, and a data source's settings.
 */
public class SmartTestData {

	/** A bean of the type bound from the given field/value pairs, with meta_documenttype docType. */
	public static <T> T rec(Class<T> type, String docType, Object... fieldValues) {
		SolrDocument document = new SolrDocument();
		document.setField("meta_documenttype", docType);
		for (int i = 0; i < fieldValues.length; i += 2) {
			document.setField((String) fieldValues[i], fieldValues[i + 1]);
		}
		return new DocumentObjectBinder().getBean(type, document);
	}

	/** Stores the records in the info-store core of the source type, as the readers do. */
	public static void store(String sourceType, IDataRecord... records) throws Exception {
		StorageBuilder builder = new StorageBuilder(new BaseConfiguration(), null, null, true) {
			public void startNewSource(IRecordParser parser, MetaData metaData) throws Exception {
				startNewSource(metaData);
			}
		};
		builder.startNewSource(null, new MetaData(new SourceTypeMetaData(sourceType, "TEST")));
		for (IDataRecord record : records) {
			builder.addRecord(record);
		}
		builder.complete(true);
	}

	/** Settings of a data source of the given type whose auxiliary files lie under auxDirectory. */
	public static Configuration conf(String dataSourceType, File auxDirectory) {
		Configuration conf = new BaseConfiguration();
		conf.setProperty("datasource.type", dataSourceType);
		conf.setProperty("aux.directory", auxDirectory.getPath());
		conf.setProperty("aux.SECTIONMAPUS.subdirectory", "sectionmapus");
		conf.setProperty("aux.SECTIONHIERARCHYLEX.subdirectory", "sectionhierarchylex");
		return conf;
	}

	public static BuilderContext context(Configuration conf) {
		return new BuilderContext(new BuildersFactory(conf));
	}

	/**
	 * Creates the Access file auxDirectory/subdirectory/aux.accdb holding one table; a column
	 * whose name ends with " INTEGER" is an integer column, the others are text.
	 */
	public static File access(File auxDirectory, String subdirectory, String table, String[] columns, Object[]... rows) throws Exception {
		File file = new File(new File(auxDirectory, subdirectory), "aux.accdb");
		file.getParentFile().mkdirs();
		StringBuilder create = new StringBuilder("CREATE TABLE [").append(table).append("] (");
		StringBuilder insert = new StringBuilder("INSERT INTO [").append(table).append("] VALUES (");
		for (int i = 0; i < columns.length; i++) {
			String separator = i == 0 ? "" : ", ";
			boolean integer = columns[i].endsWith(" INTEGER");
			create.append(separator).append('[').append(columns[i].replace(" INTEGER", "")).append(integer ? "] INTEGER" : "] VARCHAR(255)");
			insert.append(separator).append('?');
		}
		try (Connection connection = DriverManager.getConnection("jdbc:ucanaccess://" + file.getAbsolutePath() + ";newDatabaseVersion=V2010");
				Statement statement = connection.createStatement()) {
			statement.execute(create.append(')').toString());
			try (PreparedStatement prepared = connection.prepareStatement(insert.append(')').toString())) {
				for (Object[] row : rows) {
					for (int i = 0; i < row.length; i++) {
						prepared.setObject(i + 1, row[i]);
					}
					prepared.executeUpdate();
				}
			}
		}
		return file;
	}
}
