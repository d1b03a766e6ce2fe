/*
 * Reads every row of the [USAndEuroMinorSectionXRef] table from an Access database located by
 * subDirectory and source. Each row becomes a SectionMapUSSmartRecord holding its US and Euro
 * section columns, along with catalogue code, vehicle line, illustration quantity, auto prefix and
 * the US major, minor, revision and suffix parts. A new connection is opened and released on every
 * call.
 */
package au.com.obbetix.helper.datafactory.smart.dao;

import au.com.obbetix.datafactory.common.DBTools;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionMapUSSmartRecord;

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

public class SectionMapUSDAO {
	private static final Logger LOG = Logger.getLogger(SectionMapUSDAO.class);
	
	private static  final String SQL = "select * from [USAndEuroMinorSectionXRef]";

	/**
	 * These are the column labels used by getString and getInt. The catalogue code is stored in
	 * the table under the label Cat.
	 */
	private final String catalogueCode = "Cat";// (Catalogue Code within the tool)
	private final String vehicleLine = "VehicleLine"; 
	private final String usSection = "USSection";
	private final String euroSection = "EuroSection"; 
	private final String qtyIllustration = "qtyIllustration"; 
	private final String autoPrefix = "AutoPrefix"; 
	private final String usMajor = "Major";
	private final String usMinor = "Minor"; 
	private final String usRevision = "Revision";
	private final String usSuffix = "Suffix";
	
	/**
	 * Opens and closes its own connection on each call. An SQLException is logged and thrown.
	 */
	public List<SectionMapUSSmartRecord> getSectionMapUSList(String subDirectory, File source) throws Exception {
		List<SectionMapUSSmartRecord> list = new ArrayList<SectionMapUSSmartRecord>();
		Connection connection = null;
		Statement statement = null;
		ResultSet resultSet = null;

		try {
			connection = DBTools.createAccessDBConnection(subDirectory, source);
			statement = connection.createStatement();
			resultSet = statement.executeQuery(SQL);
			
			// Each row becomes one record, in result set order. Text columns are trimmed, and
			// blank ones become null.
			while (resultSet.next()) {
				SectionMapUSSmartRecord record = new SectionMapUSSmartRecord();
				record.setCatalogueCode(StringUtils.trimToNull(resultSet.getString(catalogueCode)));
				record.setVehicleLine(StringUtils.trimToNull(resultSet.getString(vehicleLine)));
				record.setUsSection(StringUtils.trimToNull(resultSet.getString(usSection)));
				record.setEuroSection(StringUtils.trimToNull(resultSet.getString(euroSection)));
				// getInt returns 0 for SQL NULL, so a missing illustration count looks the same as
				// a count of zero.
				record.setQtyIllustration(resultSet.getInt(qtyIllustration));
				record.setAutoPrefix(StringUtils.trimToNull(resultSet.getString(autoPrefix)));
				record.setUsMajor(StringUtils.trimToNull(resultSet.getString(usMajor)));
				record.setUsMinor(StringUtils.trimToNull(resultSet.getString(usMinor)));
				record.setUsRevision(StringUtils.trimToNull(resultSet.getString(usRevision)));
				record.setUsSuffix(StringUtils.trimToNull(resultSet.getString(usSuffix)));
				
				list.add(record);
			}
		} catch (SQLException e) {
			LOG.error("Failed to read US and Euro section map data", e);
			throw e;
		} finally {
			// Resources are closed in reverse order, even after a failure. closeQuietly tolerates
			// null and swallows close errors.
			DbUtils.closeQuietly(resultSet);
			DbUtils.closeQuietly(statement);
			DbUtils.closeQuietly(connection);
		}

		return list;
	}

}
