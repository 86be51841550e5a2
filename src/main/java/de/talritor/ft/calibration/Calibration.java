package de.talritor.ft.calibration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Klasse als Holder für Kalibration von Computing hardware.
 * 
 *
 */
public class Calibration {
	
	/**
	 * The schema that persist names in each file; the path constructor reads it from the copy
	 * shipped as the classpath resource calibration.xsd.
	 */
	private static final String SCHEMA_LOCATION = "http://www.talritor.de/ft/schema/calibration.xsd";

	/**
	 * Stays null unless the root element carries a non-empty name attribute.
	 */
	private String name;

	/**
	 * Enum for the possible analog inputs of the FT-Controller.
	 */
	public enum InputChannel { EX, EY, E1, E2, E3, E4, E5, E6, E7, E8 };

	/**
	 * Channels absent from the file or never added have no entry here. CalibrationInfo keeps
	 * Object identity equality, so one set can hold several entries with the same tag.
	 */
	private Map<InputChannel, Set<CalibrationInfo>> inputs = new HashMap<InputChannel, Set<CalibrationInfo>>();
	
	public Calibration() { }
	
	/**
	 * Liest eine Kalibration aus einem xml-Dokument ein.
	 * 
	 * @param pathToFile
	 */
	@SuppressWarnings("unchecked")
	public Calibration(String pathToFile) {
		this();
		
		try {
			// Validating Xerces parser with XML Schema validation on, so a file that breaks its
			// schema fails as a JDOMException and is reported as a structure error.
			final SAXBuilder saxBuilder = new SAXBuilder("org.apache.xerces.parsers.SAXParser", true);
			saxBuilder.setFeature("http://apache.org/xml/features/validation/schema", true);
			// External entities are not resolved, in this constructor and in the stream one.
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			saxBuilder.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) {
					return SCHEMA_LOCATION.equals(systemId) ? new InputSource(Calibration.class.getResource("/calibration.xsd").toString()) : null;
				}
			});
			
			parseFile(saxBuilder.build(new File(pathToFile)));
		} catch (JDOMException e) {
			throw new RuntimeException("Error reading calibrationfile. Incorrect structure?", e);
		} catch (IOException e) {
			throw new RuntimeException("Error reading calibrationfile.", e);
		}
	}

	
	@SuppressWarnings("unchecked")
	public Calibration(InputStream inputStream) {
		this();
		
		try {
			// No validation here: a stream is checked only by what parseFile itself rejects.
			final SAXBuilder saxBuilder = new SAXBuilder(false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			saxBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			
			parseFile(saxBuilder.build(inputStream));
		} catch (JDOMException e) {
			throw new RuntimeException("Error reading calibrationfile. Incorrect structure?", e);
		} catch (IOException e) {
			throw new RuntimeException("Error reading calibrationfile.", e);
		}
	}

	@SuppressWarnings("unchecked")
	private void parseFile(final Document doc) throws JDOMException, IOException {
		final Element elCalibration = doc.getRootElement();
		String calName = elCalibration.getAttributeValue("name");
		if (StringUtils.isNotEmpty(calName)) {
			this.name = calName;
		}

		List<Element> elInputs = elCalibration.getChildren("input");
		for (Element elInput : elInputs) {
			
			String name = elInput.getAttributeValue("name");
			if (name == null) {
				throw new IllegalArgumentException("Name has to be specified for inputchannel in calibration file.");
			}
			// Channel names match case-insensitively; a name that is no InputChannel makes valueOf
			// throw IllegalArgumentException.
			name = name.toUpperCase();
			
			final InputChannel channel = InputChannel.valueOf(name);
			
			// A repeated input element replaces the entries of the earlier one.
			inputs.put(channel, new HashSet<CalibrationInfo>());
			
			List<Element> elTags = elInput.getChildren("tag");
			for (Element elTag : elTags) {
				
				// Tag text must be a decimal int after trimming; anything else throws
				// NumberFormatException, which the constructors do not wrap.
				final int value = Integer.parseInt(elTag.getTextTrim());
				
				inputs.get(channel).add(new CalibrationInfo(elTag.getAttributeValue("name"), value));
			} // for tag
		} // for input
	}
	
	public void persist(String fileName) throws FileNotFoundException, IOException {
		Element root = new Element("calibration");
		root.setAttribute("noNamespaceSchemaLocation", SCHEMA_LOCATION, Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance"));
		Document doc = new Document(root);
		
		// Channels are written in HashMap order, not enum order.
		for (InputChannel channel : inputs.keySet()) {
			Element elInput = new Element("input");
			elInput.setAttribute("name", channel.name());
			
			Set<CalibrationInfo> infos = inputs.get(channel);
			for (CalibrationInfo calibrationInfo : infos) {
				Element elTag = new Element("tag");
				elTag.setAttribute("name", calibrationInfo.getTag());
				elTag.setText(String.valueOf(calibrationInfo.getValue()));
				elInput.addContent(elTag);
			}
			
			root.addContent(elInput);
		}
		
		XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
		File file = new File(fileName);
		if (file.exists()) {
			file.delete();
		}
		FileOutputStream out = new FileOutputStream(file);
		try {
			outputter.output(doc, out);
		} finally {
			out.close();
		}
	}
	
	/**
	 * Liefert zur gegebenen InputChannel und dem gegebenen Tag-Namen den Wert aus der eingelesenen Kalibration zurück.
	 * 
	 * @param channel ein Wert aus {@link InputChannel}.
	 * @param tag
	 * @return der im xml verzeichnete Wert, oder -1, falls nichts passendes gefunden wurde.
	 */
	public int getValueForChannelAndTag(InputChannel channel, String tag) {
		// Precondition: the channel has been loaded or added, otherwise there is no set to iterate
		// and this throws NullPointerException. A stored value of -1 looks the same as a missing
		// tag.
		for (CalibrationInfo info : inputs.get(channel)) {
			if (info != null && StringUtils.equals(info.getTag(), tag)) {
				return info.getValue();
			}
		}
		return -1;
	}
	
	/**
	 * Fuegt der Kalibration einen Eintrag hinzu. Obacht: Wenn denn bereits ein Eintrag auf einem Channel und
	 * unter einem Tag existiert, wird er trotzem hinzugefuegt, und kann zu ueberraschenden Ergebnissen bei
	 * der Berechnung von Werten unter einem Tag und einem Channel fuehren.
	 * 
	 * @param channel
	 * @param tag
	 * @param value
	 */
	public void addCalibrationInfo(InputChannel channel, String tag, int value) {
		// Sets are created on first use per channel.
		Set<CalibrationInfo> infoSet =  inputs.get(channel);
		if (infoSet == null) {
			infoSet = new HashSet<CalibrationInfo>();
			inputs.put(channel, infoSet);
		}
		infoSet.add(new CalibrationInfo(tag, value));
	}
	
	
	/**
	 * Eine Klasse, die eine mit einem Tag verbundene Integer aufnimmt. Dient zur Closure ueber
	 * Tag und Wert einer Anfrage an die {@link Calibration}, und zur Serialisierung in XML.
	 * 
	 * @see Calibration#getValueForChannelAndTag(de.talritor.ft.calibration.Calibration.InputChannel, String)
	 */
	class CalibrationInfo {
		private String tag;
		private int value;
		
		CalibrationInfo(String pTag, int pValue) {
			this.tag = pTag;
			this.value = pValue;
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}

		public int getValue() {
			return value;
		}

		public void setValue(int value) {
			this.value = value;
		}
	}


	public String getName() {
		return name;
	}
}
