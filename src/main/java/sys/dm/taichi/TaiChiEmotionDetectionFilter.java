package sys.dm.taichi;

import dm.filter.message.ClassifierFilter;
import dm.nlp.Message;
import dm.utils.ml.KNNTextClassifier;
import dm.utils.ml.TextClassifier;

import java.util.HashMap;
import java.util.Properties;

public class TaiChiEmotionDetectionFilter extends ClassifierFilter {
	
	TextClassifier classifier;
	HashMap<String, Double> classes;
	
    public TaiChiEmotionDetectionFilter(String name, Properties props) {
    	super(name, props);
 
    	String path =  "data/testDocs/";
    	classes = new HashMap<String, Double>();
		classes.put("NEG", 1.0);
		classes.put("POS", 2.0);
    	classifier = new KNNTextClassifier(path, classes);
    }
    
    public TaiChiEmotionDetectionFilter(String name, Properties props, String path) {
    	super(name, props);
    	
		classes = new HashMap<String, Double>();
		classes.put("NEG", 1.0); 
		classes.put("POS", 2.0);    	
    	classifier = new KNNTextClassifier(path, classes);
    }    
	@Override
	public Message processFilter(Message msg) {
		
		String userText = msg.getProperty(inputField);
		String fields[] = userText.split("@");
		// The class number becomes a string such as "1.0" for the comparison below.
		String category = classifier.classify(fields[0]) + "";
		 
		// Without an "@" part the interest defaults to SI
		if (fields.length==1)
			fields = new String[] { fields[0], "SI" };
		
		if(category.equals("1.0"))
			category = "SI";
		else 
			category = "I";
			
		msg.setProperty(this.outputField + "true", category);
		// For "hello@NI", interest becomes NI; any text after a second "@" is ignored.
		msg.setProperty(this.outputField, fields[1]);
		
		return msg;
	}

}
