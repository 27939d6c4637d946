package dm.filter.message;

import dm.filter.MessageFilter;
import dm.nlp.Message;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

// Requires the SQLite JDBC driver (org.sqlite.JDBC) on the classpath
public class SQLMessageFilter extends MessageFilter{

	/**
	 * Filename of the sqlite db, which is our source for info.
	 */
	String source;
	
	/**
	 * E.g. SELECT filepath FROM filepaths where setting = ?
	 */
	String query;
	
	String inputField; //can also be null
	String outputField;
	
	/**
	 * @param name
	 * @param properties
	 */
	public SQLMessageFilter(String name, Properties properties) {
		super(name, properties);
	}

	@Override
	public void setMandatoryFields() {
		mandatoryFields.add("source"); 
		mandatoryFields.add("query");
		mandatoryFields.add("inputField");
		mandatoryFields.add("outputField");
	}

	@Override
	public void init() {
		source = properties.getProperty("source");
		query =  properties.getProperty("query");
		inputField = properties.getProperty("inputField",null);
		outputField = properties.getProperty("outputField");
	}

	@Override
	public Message processFilter(Message msg) {
		// Messages lacking the input property skip the database and come back unchanged.
		if(verifyMessage(msg)) {
			Connection connection = null;
			Statement statement = null;
			// Load the sqlite-JDBC driver using the current class loader
			try {
				// Loads and registers the SQLite driver; if it is missing, the exception is caught
				// below.
				Class.forName("org.sqlite.JDBC");
				connection = DriverManager.getConnection("jdbc:sqlite:"+source);

				// Turn off automatic commit (not needed, maybe)
				connection.setAutoCommit(false); 

				ResultSet resultSet = null;

				if(inputField != null) {
					// Bind the input value to the query's placeholder
					PreparedStatement preparedStatement = connection.prepareStatement(query);
					// The query needs at least one ? placeholder; the first one receives the input
					// value.
					preparedStatement.setString(1, msg.getProperty(inputField));
					statement = preparedStatement;
					resultSet = preparedStatement.executeQuery();
				} else {
					statement = connection.createStatement();
					resultSet = statement.executeQuery(query);
				}

				//Go through all response columns, map the column names to the returned values
				//FIXME: Do we need to really loop here?
				// An empty result leaves the message as it is.
				boolean hasRow = resultSet.next();
				for(int i = 1; hasRow && i <= resultSet.getMetaData().getColumnCount(); i++){
					String columnName = resultSet.getMetaData().getColumnName(i);
					// Every column writes the same outputField, so only the last column's value
					// remains.
					msg.setProperty(outputField, resultSet.getString(columnName));
				}


				resultSet.close();
				
				return msg;




			} catch (Exception e) {
				// Any failure, including bad SQL or a missing database, is only printed; the
				// message is returned as it stands.
				e.printStackTrace();	
			} finally {
				// The statement and the connection are closed also when the query fails.
				try {
					if(statement != null) statement.close();
					if(connection != null) connection.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return msg;
	}

	/**
	 * Can do other stuff here, in future which may require further verification 
	 * @param msg
	 * @return
	 */
	public boolean verifyMessage(Message msg) {
		if(msg.getProperty(inputField) != null) {
			return true;
		}
		return false;
	}
	
}
