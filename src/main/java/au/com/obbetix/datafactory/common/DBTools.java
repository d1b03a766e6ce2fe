/*
 * Opens a JDBC connection to an MS Access file, logging which auxiliary source it belongs to.
 */
package au.com.obbetix.datafactory.common;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.log4j.Logger;

/**
 * Opens the MS Access files of the auxiliary sources (through UCanAccess).
 */
public class DBTools {

	private static final Logger logger = Logger.getLogger(DBTools.class);

	public static Connection createAccessDBConnection(String subDirectory, File source) throws Exception {
		logger.info("Opening " + subDirectory + " source " + source.getAbsolutePath());
		// The returned connection is the caller's to close.
		return DriverManager.getConnection("jdbc:ucanaccess://" + source.getAbsolutePath());
	}
}
