package sunw.admin.avm.base;

import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * The conjunction row of the QueryBuilder: a choice of none, AND or
 * OR that joins the query row above to the next one.
 * Written for this build from its callers.
 */
class ConjunctionRow {

    ci म;			// this row with its conjunction
    Choice र;			// the conjunction choice
    private QueryBuilder panel;
    private vc row;

    ConjunctionRow(QueryBuilder panel) {
	this.panel = panel;
	म = new ci(this, yd.NONE);
	र = new Choice();
	र.addItem(yd.NONE.toString());
	र.addItem(yd.AND.toString());
	र.addItem(yd.OR.toString());
	row = new vc();
	row.घ(new Insets(0, 15, 0, 2));
	row.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
	row.add(र);
	panel.ҫ(row);
	panel.Ң(row);
    }

    /**
     * Shows the row in the query builder.
     */
    void ն() {
	panel.ҫ(row);
    }

    /**
     * Selects a conjunction.
     */
    void յ(yd junction) {
	म.___51 = junction;
	र.select(junction.toString());
    }

    /**
     * Removes the row from the query builder.
     */
    void շ() {
	panel.ҩ(row);
    }
}
