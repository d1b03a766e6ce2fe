/*
 * Reads every row of the [Hierarchy With Lex] table from an Access database located by
 * subDirectory and source. Each row is mapped to a SectionHierarchyLexSmartRecord. Column names
 * are held as fields and read by label. Text values are trimmed, and blank values are stored as
 * null.
 */
package au.com.obbetix.helper.datafactory.smart.dao;

import au.com.obbetix.datafactory.common.DBTools;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchyLexSmartRecord;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class SectionHierarchyLexDAO {
	private static final Logger LOG = Logger.getLogger(SectionHierarchyLexDAO.class);
	
	private static final String SQL = "select * from [Hierarchy With Lex]";

	/**
	 * These are column labels exactly as they appear in the table. A label that does not match
	 * makes getString throw SQLException.
	 */
	private final String templateNo = "Template No";
	private final String majorGroupIndex = "Major Group Index";
	private final String majorGroupLex = "Major Group Lexicon";
	private final String groupIndex = "Group Index";
	private final String groupLex = "Group Lexicon";
	private final String subGroupIndex = "Sub Group Index";
	private final String subGroupLex = "Sub Group Lexicon";
	
	/**
	 * Opens and closes its own connection on each call. An SQLException is logged and thrown, as
	 * are other exceptions.
	 */
	public List<SectionHierarchyLexSmartRecord> getSectionHierarchyLexList(String subDirectory, File source) throws Exception {
		List<SectionHierarchyLexSmartRecord> list = new ArrayList<SectionHierarchyLexSmartRecord>();
		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DBTools.createAccessDBConnection(subDirectory, source);
			statement = connection.createStatement();
			resultSet = statement.executeQuery(SQL);
			
			// Rows are added in result set order. An empty table gives an empty list.
			while (resultSet.next()) {
				SectionHierarchyLexSmartRecord record = new SectionHierarchyLexSmartRecord();
				record.setTemplateNo(StringUtils.trimToNull(resultSet.getString(templateNo)));
				record.setMajorGroupIndex(StringUtils.trimToNull(resultSet.getString(majorGroupIndex)));
				record.setMajorGroupLex(StringUtils.trimToNull(resultSet.getString(majorGroupLex)));
				record.setGroupIndex(StringUtils.trimToNull(resultSet.getString(groupIndex)));
				record.setGroupLex(StringUtils.trimToNull(resultSet.getString(groupLex)));
				record.setSubGroupIndex(StringUtils.trimToNull(resultSet.getString(subGroupIndex)));
				
				// Keep at most the first five characters of the sub group lexicon
				String subGroupLexicon = StringUtils.trimToNull(resultSet.getString(subGroupLex));
				record.setSubGroupLex(StringUtils.left(subGroupLexicon, 5));
				
				list.add(record);
			}
		} catch (SQLException e) {
			LOG.error("Failed to read Hierarchy with Lex data", e);
			throw e;
		} finally {
			// Resources are closed in reverse order of opening. closeQuietly ignores nulls and
			// close errors, so a failed connect still reaches the rethrow.
			DbUtils.closeQuietly(resultSet);
			DbUtils.closeQuietly(statement);
			DbUtils.closeQuietly(connection);
		}

		return list;
	}

}
