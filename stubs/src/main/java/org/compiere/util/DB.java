// Stands in for the iDempiere host's database access: one JDBC connection, set by db.url, db.user, db.password.
package org.compiere.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.adempiere.exceptions.AdempiereException;

public class DB {
	private static Connection connection;

	public static synchronized PreparedStatement prepareStatement(String sql, String trxName) {
		try {
			if (connection == null)
				connection = DriverManager.getConnection(System.getProperty("db.url", "jdbc:postgresql://localhost:5432/dcs"),
						System.getProperty("db.user", "dcs"), System.getProperty("db.password", "dcs"));
			return connection.prepareStatement(sql);
		} catch (SQLException e) {
			throw new AdempiereException(e.getMessage());
		}
	}
}
