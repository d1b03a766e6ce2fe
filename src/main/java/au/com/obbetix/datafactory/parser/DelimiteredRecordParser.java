/*
 * Turns one already split delimited line into a typed record. Each configured column becomes a
 * field of a Solr document, converted to the Java type of the record field that carries the same
 * Solr name. The document is then bound to the record class, and the file's meta data is stamped
 * on the record. The settings are read once in the constructor, so a missing or unknown
 * record.class fails there with ClassNotFoundException.
 */
package au.com.obbetix.datafactory.parser;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;

import java.lang.reflect.Field;

import org.apache.commons.configuration.Configuration;
import org.apache.solr.client.solrj.beans.DocumentObjectBinder;
import org.apache.solr.common.SolrDocument;

/**
 * Fills the record class of a delimited source (setting record.class) from the fields of one
 * line, column by column under the Solr field names of setting record.fields ("-" skips a
 * column), and tags it with the file's meta data; its document type is setting
 * record.documenttype, or the source type.
 */
public class DelimiteredRecordParser extends AbstractRecordParser {

	protected final Class<?> recordClass;

	protected final String[] fieldNames;

	protected final String documentType;

	public DelimiteredRecordParser(MetaData metaData, String parentDirectoryName, SourceProcessMonitor sourceProcessMonitor, Configuration conf)
			throws ClassNotFoundException {
		super(metaData, parentDirectoryName, sourceProcessMonitor);
		this.recordClass = Class.forName(conf.getString("record.class"));
		this.fieldNames = conf.getStringArray("record.fields");
		this.documentType = conf.getString("record.documenttype", metaData.getMetaSourceType());
	}

	public IDataRecord parseFields(String[] values) throws RecordParseException {
		// Values past the configured columns are ignored; only a short line is refused. With three
		// configured names, four values pass and the fourth is dropped, while two values throw.
		if (values.length < fieldNames.length) {
			throw new RecordParseException("Expected " + fieldNames.length + " fields, found " + values.length);
		}
		SolrDocument document = new SolrDocument();
		for (int i = 0; i < fieldNames.length; i++) {
			String value = values[i].trim();
			// Skipped columns and blank values put no field into the document, so the binder
			// leaves that property of the bean unset.
			if (!fieldNames[i].equals("-") && value.length() > 0) {
				document.setField(fieldNames[i], toFieldType(fieldNames[i], value));
			}
		}
		// The cast needs record.class to extend BaseAbstractDataRecord, or it throws
		// ClassCastException.
		BaseAbstractDataRecord record = (BaseAbstractDataRecord) new DocumentObjectBinder().getBean(recordClass, document);
		record.setMetaRecordId(metaData.getId());
		record.setMetaSourceType(metaData.getMetaSourceType());
		record.setMetaSourceRegion(metaData.getMetaSourceRegion());
		record.setMetaUpdated(metaData.getMetaUpdated());
		record.setMetaDocumentType(documentType);
		if (catalogueCodeMonitored) {
			addAffectedCatalogueCode(record.getCatalogueCode());
		}
		return record;
	}

	/**
	 * The value in the Java type of the record's field of that Solr name.
	 */
	private Object toFieldType(String name, String value) throws RecordParseException {
		// Walks from the record class up through its superclasses, so inherited annotated fields
		// also count; the first field whose annotation names this column decides the type.
		for (Class<?> type = recordClass; type != null; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				org.apache.solr.client.solrj.beans.Field annotation = field.getAnnotation(org.apache.solr.client.solrj.beans.Field.class);
				if (annotation != null && annotation.value().equals(name)) {
					try {
						Class<?> fieldType = field.getType();
						// The value was trimmed by the caller, so " 42" for an int field becomes
						// Integer 42, while "4x" throws RecordParseException.
						if (fieldType == int.class || fieldType == Integer.class) return Integer.valueOf(value);
						if (fieldType == long.class || fieldType == Long.class) return Long.valueOf(value);
						if (fieldType == double.class || fieldType == Double.class) return Double.valueOf(value);
						// Boolean.valueOf gives true only for "true" in any case, and false for
						// anything else, without an error.
						if (fieldType == boolean.class || fieldType == Boolean.class) return Boolean.valueOf(value);
						return value;
					} catch (NumberFormatException e) {
						throw new RecordParseException("Field " + name + " is not a number: " + value);
					}
				}
			}
		}
		// A column with no matching annotated field is kept as text.
		return value;
	}
}
