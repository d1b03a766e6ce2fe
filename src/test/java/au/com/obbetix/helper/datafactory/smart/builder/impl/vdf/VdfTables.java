package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.datafactory.parser.DelimiteredRecordParser;
import au.com.obbetix.helper.datafactory.reader.impl.UnicodeDelimiteredDataReader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.configuration.BaseConfiguration;
import org.apache.solr.client.solrj.beans.DocumentObjectBinder;
import org.apache.solr.common.SolrInputField;
import org.junit.rules.TemporaryFolder;

/**
 * Writes a VDF table (UTF-16 with a byte order mark, "|" between columns) and imports it
 * through the delimited reader into the info store.
 */
public class VdfTables {

	public static BaseConfiguration settings(String source, Class<?> recordClass, String fields) {
		BaseConfiguration conf = new BaseConfiguration();
		conf.setProperty("reader", UnicodeDelimiteredDataReader.class.getName());
		conf.setProperty("parser", DelimiteredRecordParser.class.getName());
		conf.setProperty("datasource.type", "FEU");
		conf.setProperty("source.type", source);
		conf.setProperty("source.region", "FEU");
		conf.setProperty("record.class", recordClass.getName());
		conf.setProperty("record.fields", fields);
		return conf;
	}

	/**
	 * Stores the rows as documents of type source, the record's columns named by fields (comma-separated).
	 */
	public static void store(TemporaryFolder folder, String source, Class<?> recordClass, String fields, String... rows) throws Exception {
		File table = File.createTempFile(source + "_", ".txt", folder.getRoot());
		Files.write(table.toPath(), String.join("\r\n", rows).getBytes(StandardCharsets.UTF_16));
		DataImport.importFiles(settings(source, recordClass, fields), Collections.singletonList(table));
	}

	/**
	 * The Solr fields of a bean that hold a value, by name.
	 */
	public static Map<String, Object> fields(Object bean) {
		Map<String, Object> fields = new TreeMap<String, Object>();
		for (SolrInputField field : new DocumentObjectBinder().toSolrInputDocument(bean)) {
			if (field.getValue() != null) {
				fields.put(field.getName(), field.getValue());
			}
		}
		return fields;
	}
}
