/*
 * Builds one row of an AWT query editor and keeps a QueryTerm in step with the Choice and field
 * components that edit it. The constructor fills the object Choice from the QuerySpace root and
 * calls setObject, which calls setAttribute, which calls setOperator. Each stage removes the
 * components of the later stages, rebuilds them from PairVector lookups and writes its default
 * into query. ળ replays a saved term through the same stages. The row panel goes to the
 * QueryBuilder through ҫ, and Ң is called on it after each rebuild.
 */
package sunw.admin.avm.base;

import java.awt.Choice;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.util.Date;
import java.util.Enumeration;

class ll {

	private static final String VERSION = "@(#)QueryBuilder.java 1.15 96/11/20 SMI";
	private static String objectText = "Object: ";
	private static String attributeText = "whose attribute ";
	private static String andText = "and";
	private static String openBrace = "{";
	private static String closeBrace = "}";

	/**
	 * Smallest column counts for text, integer and double value fields; setOperator uses the
	 * larger of these and the length of the default value.
	 */
	private static final int MIN_COLUMNS = 6;
	private static final int MIN_NUMBER_COLUMNS = 5;
	private static final int MIN_DOUBLE_COLUMNS = 6;

	private Font queryFont;
	private Font delimiterFont;
	/**
	 * True when the selected object name is empty or only whitespace; the attribute label and
	 * every later component are then left off the panel.
	 */
	private boolean blankObject = false;
	private boolean blankAttribute = false;

	private PairVector objects, attributes;
	private ii info;
	private QueryBuilder panel;
	/**
	 * The term this row edits; each stage overwrites the parts of it that follow that stage.
	 */
	QueryTerm query;
	// CHECKSTYLE:OFF
	vc queryPanel;
	Label openLabel;
	Label closeLabel;
	Label objectTextLabel;
	Choice objectChoice;
	Label attributeTextLabel;
	Choice attributeChoice;
	Choice operatorChoice;
	Component firstValue;
	Component secondValue;
	Label andLabel;

	// CHECKSTYLE:ON
	ll(QuerySpace dd, QueryBuilder p) {
		objects = dd.root;
		panel = p;
		query = new QueryTerm();
		// Links the term back to this row.
		query._ூ = this;

		PairVector objRow;
		Object firstVar;

		// When Context.ٹ returns null for a font key, a Dialog default is used instead.
		queryFont = Context.ٹ("queryFont");
		if (queryFont == null) {
			queryFont = new Font("Dialog", Font.PLAIN, 10);
		}

		delimiterFont = Context.ٹ("queryDelimiterFont");
		if (delimiterFont == null) {
			delimiterFont = new Font("Dialog", Font.BOLD, 12);
		}
		queryPanel = new vc();
		queryPanel.घ(new Insets(0, 15, 0, 2));
		queryPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));

		openLabel = Util.ੜ(openBrace, Label.LEFT);
		openLabel.setFont(delimiterFont);
		closeLabel = Util.ੜ(closeBrace, Label.RIGHT);
		closeLabel.setFont(delimiterFont);
		queryPanel.add(openLabel);
		objectTextLabel = Util.ੜ(objectText, Label.RIGHT);
		objectTextLabel.setFont(queryFont);
		queryPanel.add(objectTextLabel);
		objectChoice = new Choice();
		objectChoice.setFont(queryFont);
		// Each row of objects is a PairVector whose element 0 is an object name; the first name
		// becomes the default object, and the cast to String throws if a name is not a String.
		for (int i = 0; i < objects.size(); i++) {
			objRow = (PairVector) objects.elementAt(i);
			firstVar = objRow.elementAt(0);
			if (query.ஸ == null) {
				query.ஸ = firstVar.toString();
			}
			if (attributes == null) {
				attributes = (PairVector) objects.Ĺ(firstVar);
			}
			objectChoice.addItem((String) firstVar);
		}
		queryPanel.add(objectChoice);
		attributeTextLabel = Util.ੜ(attributeText, Label.RIGHT);
		attributeTextLabel.setFont(queryFont);
		queryPanel.add(attributeTextLabel);
		// setObject appends the attribute, operator and value components after the attribute
		// label, so closeLabel is added only after it returns.
		setObject(query.ஸ);
		queryPanel.add(closeLabel);
		p.ҫ(queryPanel);
		p.Ң(queryPanel);
	}

	/**
	 * Copies q, then selects q's object, attribute, operator and values in that order, rebuilding
	 * each later stage first; it returns as soon as one of q's parts is not an item of the current
	 * Choice.
	 */
	public void ળ(QueryTerm q) {
		query = new QueryTerm(q);
		if (!containsItem(objectChoice, q.ஸ)) {
			return;
		}
		setObject(q.ஸ);
		objectChoice.select(q.ஸ);
		query.ஸ = new String(q.ஸ);
		if (!containsItem(attributeChoice, q.ஹ)) {
			return;
		}
		setAttribute(q.ஹ);
		attributeChoice.select(q.ஹ);
		query.ஹ = new String(q.ஹ);
		// Takes the value type from q rather than the default that setAttribute just stored.
		query._ா = q._ா;
		if (!containsItem(operatorChoice, q._ி.toString())) {
			return;
		}
		// Rebuilds the value components for q's operator, so the loop below fills the right kind
		// and number of fields.
		setOperator(q.ஹ, q._ி);
		operatorChoice.select(q._ி.toString());
		query._ி = q._ி;

		Object displays[] = { firstValue, secondValue };
		// When q has no second value, the second slot reuses the first value's text.
		String values[] = { q._ீ.toString(), q._ு == null ? q._ீ.toString() : q._ு.toString() };

		for (int i = 0; i < 2; i++) {
			// A slot is skipped when no component has been built for it.
			if (displays[i] == null || displays[i].equals(""))
				continue;
			// A Choice value is selected and stored only when it is one of the Choice's items;
			// otherwise the default from setOperator stays.
			if (displays[i] instanceof Choice) {
				if (containsItem((Choice) displays[i], values[i])) {
					((Choice) displays[i]).select(values[i]);
					if (i == 0)
						query._ீ = new String(values[i]);
					else if (i == 1)
						query._ு = new String(values[i]);
				}
			} else if (displays[i] instanceof TextField) {
				((TextField) displays[i]).setText(values[i]);
				if (i == 0)
					query._ீ = new String(values[i]);
				else if (i == 1)
					query._ு = new String(values[i]);
			} else if (displays[i] instanceof IntegerField) {
				((IntegerField) displays[i]).setText(values[i]);
				// new Integer throws NumberFormatException when the text is not an integer.
				if (i == 0)
					query._ீ = new Integer(values[i]);
				else if (i == 1)
					query._ு = new Integer(values[i]);
			} else if (displays[i] instanceof mi) {
				((mi) displays[i]).setText(values[i]);
				if (i == 0)
					query._ீ = new Double(values[i]);
				else if (i == 1)
					query._ு = new Double(values[i]);
			} else if (displays[i] instanceof DateField) {
				((DateField) displays[i]).setText(values[i]);
				if (i == 0)
					query._ீ = new Date(values[i]);
				else if (i == 1)
					query._ு = new Date(values[i]);
			}
		}
	}

	/**
	 * Linear, case-sensitive scan of the Choice items; a null item throws NullPointerException at
	 * item.equals.
	 */
	static boolean containsItem(Choice c, String item) {
		int count = c.countItems();
		for (int i = 0; i < count; i++) {
			if (item.equals(c.getItem(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a new QueryTerm built from query, not the row's own query object.
	 */
	public QueryTerm getQuery() {
		return new QueryTerm(query);
	}

	@Override
	public String toString() {
		return query.toString();
	}

	void હ() {
		panel.ҫ(queryPanel);
	}

	void _઼() {
		panel.ҩ(queryPanel);
	}

	void setObject(String o) {
		blankObject = true;
		// An empty name never enters the loop and so counts as blank, as does one made only of
		// whitespace such as "  ".
		for (int i = 0; i < o.length(); i++) {
			if (!Character.isSpace(o.charAt(i))) {
				blankObject = false;
				break;
			}
		}
		if (attributeChoice != null) {
			queryPanel.remove(attributeChoice);
		}
		if (operatorChoice != null) {
			queryPanel.remove(operatorChoice);
		}
		if (firstValue != null) {
			queryPanel.remove(firstValue);
		}
		if (andLabel != null) {
			queryPanel.remove(andLabel);
		}
		if (secondValue != null) {
			queryPanel.remove(secondValue);
		}
		// Re-adding a component moves it to the end of the panel, so the attribute label always
		// sits directly before the rebuilt components.
		if (blankObject) {
			queryPanel.remove(attributeTextLabel);
		} else {
			queryPanel.add(attributeTextLabel);
		}
		attributes = (PairVector) objects.Ĺ(o);
		// Cleared so that the loop below takes the first attribute as the default.
		query.ஹ = null;
		attributeChoice = new Choice();
		attributeChoice.setFont(queryFont);
		for (int i = 0; i < attributes.size(); i++) {
			PairVector attrRow = (PairVector) attributes.elementAt(i);
			Object firstVar = attrRow.elementAt(0);
			if (query.ஹ == null) {
				query.ஹ = firstVar.toString();
			}
			attributeChoice.addItem((String) firstVar);
		}
		if (!blankObject) {
			queryPanel.add(attributeChoice);
		}
		// If the object has no attribute rows, query.ஹ stays null and setAttribute throws at
		// a.length(), so each object needs at least one attribute.
		setAttribute(query.ஹ);
	}

	/**
	 * Looks up the attribute's ii entry, defaults the term's type to ਲ and its operator to
	 * parts[0], and builds the operator Choice from parts; parts must be non-empty.
	 */
	void setAttribute(String a) {
		blankAttribute = true;
		for (int i = 0; i < a.length(); i++) {
			if (!Character.isSpace(a.charAt(i))) {
				blankAttribute = false;
				break;
			}
		}
		// andLabel is left in place here because setOperator removes it.
		if (operatorChoice != null)
			queryPanel.remove(operatorChoice);
		if (firstValue != null)
			queryPanel.remove(firstValue);
		if (secondValue != null)
			queryPanel.remove(secondValue);

		info = (ii) attributes.Ĺ(a);
		query._ா = info.ਲ;
		query._ி = info.parts[0];
		operatorChoice = new Choice();
		operatorChoice.setFont(queryFont);
		for (int i = 0; i < info.parts.length; i++) {
			operatorChoice.addItem(info.parts[i].toString());
		}
		if (!blankObject && !blankAttribute)
			queryPanel.add(operatorChoice);
		setOperator(a, query._ி);
	}

	/**
	 * BETWEEN needs two value components joined by the "and" label; every other operator uses one.
	 */
	void setOperator(String a, QueryRelation o) {
		boolean bt = (o == QueryRelation.BETWEEN);

		if (firstValue != null) {
			queryPanel.remove(firstValue);
		}
		if (andLabel != null) {
			queryPanel.remove(andLabel);
		}
		if (secondValue != null) {
			queryPanel.remove(secondValue);
		}
		// The "and" label is built once and reused on later rebuilds.
		if (andLabel == null) {
			andLabel = Util.ੜ(andText, Label.CENTER);
			andLabel.setFont(queryFont);
		}
		info = (ii) attributes.Ĺ(a);
		// With more than one allowed value the field is a Choice of all of them, and the first one
		// is the default; under BETWEEN both Choices list the same values.
		if (info.ਵ.size() > 1) {
			Object firstVar;
			Enumeration enumList;
			firstValue = new Choice();
			// Cleared so that the first enumerated value becomes the default.
			query._ீ = null;
			if (bt) {
				secondValue = new Choice();
				query._ு = null;
			}
			enumList = info.ਵ.elements();
			while (enumList.hasMoreElements()) {
				firstVar = enumList.nextElement();
				if (query._ீ == null) {
					query._ீ = firstVar.toString();
				}
				((Choice) firstValue).addItem(firstVar.toString());
				if (bt) {
					if (query._ு == null) {
						query._ு = firstVar.toString();
					}
					((Choice) secondValue).addItem(firstVar.toString());
				}
			}
		} else if (info.ਲ == jg.ڕ) {
			Object firstVar = info.ਵ.firstElement();
			int numChars = firstVar.toString().length();
			// Width example: a default of "abc" gives 6 columns, and "abcdefghij" gives 10.
			firstValue = new TextField(firstVar.toString(), numChars < MIN_COLUMNS ? MIN_COLUMNS : numChars);
			query._ீ = firstVar.toString();
			if (bt) {
				secondValue = new TextField(firstVar.toString(), numChars < MIN_COLUMNS ? MIN_COLUMNS : numChars);
				query._ு = firstVar.toString();
			}
		} else if (info.ਲ == jg.ږ) {
			Object firstVar = info.ਵ.firstElement();
			int numChars = 0;
			try {
				// "42" gives an IntegerField of 5 columns, and "1234567" gives 7; text that is not
				// an integer gives an empty 5-column field and an empty string in the term.
				int intVal = (new Integer(firstVar.toString())).intValue();
				numChars = firstVar.toString().length();
				firstValue = new IntegerField(intVal, numChars < MIN_NUMBER_COLUMNS ? MIN_NUMBER_COLUMNS : numChars);
				query._ீ = firstVar.toString();
			} catch (NumberFormatException e) {
				firstValue = new IntegerField("", MIN_NUMBER_COLUMNS);
				query._ீ = new String("");
			}
			if (bt) {
				try {
					int intVal = (new Integer(firstVar.toString())).intValue();
					numChars = firstVar.toString().length();
					secondValue = new IntegerField(intVal, numChars < MIN_NUMBER_COLUMNS ? MIN_NUMBER_COLUMNS : numChars);
					query._ு = firstVar.toString();
				} catch (NumberFormatException e) {
					secondValue = new IntegerField("", MIN_NUMBER_COLUMNS);
					query._ு = new String("");
				}
			}
		} else if (info.ਲ == jg.ڗ) {
			Object firstVar = info.ਵ.firstElement();
			int numChars = 0;
			try {
				numChars = firstVar.toString().length();
				// Text that Double.valueOf cannot parse gives an empty 6-column field and an empty
				// string in the term.
				double doubleVal = (Double.valueOf(firstVar.toString())).doubleValue();
				firstValue = new mi(doubleVal, numChars < MIN_DOUBLE_COLUMNS ? MIN_DOUBLE_COLUMNS : numChars);
				query._ீ = firstVar.toString();
			} catch (NumberFormatException e) {
				firstValue = new mi("", MIN_DOUBLE_COLUMNS);
				query._ீ = new String("");
			}
			if (bt) {
				try {
					double doubleVal = (Double.valueOf(firstVar.toString())).doubleValue();
					numChars = firstVar.toString().length();
					secondValue = new mi(doubleVal, numChars < MIN_DOUBLE_COLUMNS ? MIN_DOUBLE_COLUMNS : numChars);
					query._ு = firstVar.toString();
				} catch (NumberFormatException e) {
					secondValue = new mi("", MIN_DOUBLE_COLUMNS);
					query._ு = new String("");
				}
			}
		} else if (info.ਲ == jg.ژ) {
			Object firstVar = info.ਵ.firstElement();
			firstValue = new DateField(firstVar.toString());
			query._ீ = firstVar.toString();
			if (bt) {
				secondValue = new DateField(firstVar.toString());
				query._ு = firstVar.toString();
			}
		} else if (info.ਲ == jg.ڙ) {
			// Only this branch handles an empty or null value list; the branches above call
			// firstElement, which throws NoSuchElementException on an empty Vector.
			if (info.ਵ == null || info.ਵ.isEmpty()) {
				firstValue = new Label(" ");
				query._ீ = new String(" ");
			} else {
				Object firstVar = info.ਵ.firstElement();
				firstValue = new Label(firstVar.toString());
				query._ீ = firstVar.toString();
			}
		}
		firstValue.setFont(queryFont);
		if (bt) {
			secondValue.setFont(queryFont);
		}
		// The value components are shown only when both the object and the attribute are
		// non-blank.
		if (!blankObject && !blankAttribute) {
			queryPanel.add(firstValue);
			if (bt) {
				queryPanel.add(andLabel);
				queryPanel.add(secondValue);
			}
		}
		// Re-adding moves closeLabel after the new components.
		queryPanel.add(closeLabel);
		panel.Ң(queryPanel);
	}

}
