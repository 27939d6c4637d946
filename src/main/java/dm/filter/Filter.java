package dm.filter;

import dm.logger.DMLogger;

import java.util.ArrayList;
import java.util.Properties;
import java.util.logging.Logger;

public abstract class Filter {
	protected String name;
	protected ArrayList<String> mandatoryFields;
	protected Properties properties;
	
	public final static String INPUT_FIELD = "inputField";
	public final static String OUTPUT_FIELD = "outputField";
	
	protected static Logger LOG = Logger.getLogger("global");

	/**
	 * @param name
	 * @param properties
	 */
	public Filter(String name, Properties properties) {
		// This is the shared global logger, so every construction resets the level for all classes
		// logging through it.
		LOG.setLevel(DMLogger.DEFAULT_LOG_LEVEL);
		this.name = name;
		mandatoryFields = new ArrayList<String>();
		// Called before properties is assigned, so implementations may only add names here.
		setMandatoryFields();
		this.properties = properties;
		
		if(checkMandatoryFields()){
			// Runs inside this constructor, before subclass field initializers, so a subclass
			// field with an initializer overwrites what init() set.
			init();
		}
		
	}

	/**
	 * Adds properties which are mandatory 
	 * Call in a constructor or arbitrary before init() and is absolute necessary, in other case
	 * there wont be any information 
	 */
	public abstract void setMandatoryFields();
	
	/**
	 * An empty list counts as failure, so filters declaring nothing never get init(); properties
	 * is then never read and may be null.
	 */
	public boolean checkMandatoryFields(){
		boolean isMandatoryPresent = false;
		if( mandatoryFields != null && mandatoryFields.size() != 0 ){
			for(String field: mandatoryFields){
				isMandatoryPresent = properties.containsKey(field);
				if(!isMandatoryPresent){ return false; } 
			}
			return true;
		}
		return false;
	}
	
	public String getFilterName(){
		return this.name;
	}
	
	/**
	 * Init method in case of any specific data required like mandatory properties before processFilter() 
	 * Called by the constructor only when all mandatory properties are present
	 */
	public abstract void init();

}
