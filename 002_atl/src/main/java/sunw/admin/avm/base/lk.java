package sunw.admin.avm.base;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Vector nodes maintain their associated values via a vector.
 */
public class lk 
    implements ItemList {

    private static final String SCCS_ID = "@(#)VectorNode.java 1.8 96/10/02 SMI";

    /**
     * The Node's parent
     */
    private ItemList parent;

    /**
     * The node's children
     */
    private Vector children;

    /** 
     * Creates an empty vector node.
     */
    public lk() {
        super();             
        // A new node starts with no children, and its parent stays null until ડ is called.
        children = new Vector();
    }

    public String getSccsId() {
        return SCCS_ID;
    }

    /**
     * Sets this node's parent.
     */
    public void ડ(ItemList parent) {
        // Only this node's reference is set. The parent's child list is not changed here.
        this.parent = parent;
    }

    /**
     * Returns the parent of this node.
     * @return the parent node.
     */
    public ItemList ઠ() {
        return parent;
    }

    /**
     * Returns the number of children
     */
    public int ב() {
        return children.size();
    }

    /**
     * Returns a <code>boolean</code> indicating if the node is empty
     */
    public boolean ו() {
        return children.isEmpty();
    }

    /**
     * Returns the index of a child.
     * @param child the child to be found.
     * @return the index of the child if found, -1 if not.
     */
    public int כ(jl child) {
        // Vector matches children using equals, so an equal but distinct node also counts as
        // found.
        return children.indexOf(child);
    }

     /**
     * Returns a <code>boolean</code> indicating whether the specified child exists
     * in this node's children.
     *
     * @param   child the <code>Node</code> to look for.
     *
     * @return <code>true</code> if <code>Node</code> was located, otherwise
     *         <code>false</code>
     */
    public boolean ל(jl child) {
        return children.contains(child);
    }

    /** 
     * Removes the specified node from this node's children.
     *
     * @param   child the <code>Node</code> to be removed.
     * @return <code>true</code> if child was found and removed, otherwise
     *         <code>false</code>.
     */
    public boolean ג(jl child) {
        // Only the first matching occurrence is removed. The add methods never check for
        // duplicates, so a child can appear more than once.
        return children.removeElement(child);
    }

    /**
     * Removes all children from this node.
     */
    public void ז() {
        children.removeAllElements();
    }

    /** 
     * Returns an <code>Enumeration</code> containing all of this node's
     * children.
     *
     * @return an <code>Enumeration</code> of <code>Node</code> objects.
     */
    public Enumeration י() {
        return children.elements();
    }

    /** 
     * A convenience method to return the first child.
     *
     * @return the first <code>Node</code>.
     */
    public jl ד() {
        // On an empty node this throws NoSuchElementException, and so does א().
        return (jl) children.firstElement();
    }

    /**
     * A convenience method to return the last child.
     *
     * @return the last <code>Node</code>.
     */
    public jl א() {
        return (jl) children.lastElement();
    }

    /**
     * A convenience method to return a child found at <code>index</code>.
     * 
     * @param   index the index of the <code>Node</code> to be returned.
     *
     * @return    the specified <code>Node</code>.
     * @exception ArrayIndexOutOfBoundsException if the index is outside
     *            the range of this node's children.
     */
    public jl ט(int index) {
        return (jl) children.elementAt(index);
    }

    /**
     * Inserts the specified child at <code>index</code>.
     *
     * @param  pos the <code>Node</code> to be inserted.
     * @param  slot the index to position the child.
     * @exception ArrayIndexOutOfBoundsException if slot < 0 or slot greater than 
     *             size().
     */
    public void ך(jl pos, int slot)
                throws ArrayIndexOutOfBoundsException {

        children.insertElementAt(pos, slot);
    }

     /**
     * Adds the specified <code>Node</code> to the end of the child list.
     *
     * @param  c The Node to be added.
     */
    public void ה(jl c) {

        children.addElement(c);
    }

     /**
     * Returns a <code>String</code> representation of this <code>Node</code>.
     * <p>
     * For any given node the representation has the form
     * &quot;&lt;classname&gt; has %d subnode(s)&quot;
     *
     * @return a <code>String</code> representation of this node.
     */
    public String toString() {

        // Exactly one child gets the singular wording.
        if (ב() == 1) {
            return getClass().getName() + " has " + "1 subnode";
        }
        return getClass().getName() + " has " + ב() + " subnodes";
    }

    public void ח() {

        // Printing starts at nest level 2, so this node's line is indented by four spaces.
        printTree(this, 2);
    }

    private void printTree(jl node, int nestLevel) {

        for (int ii=0;ii<nestLevel;ii++) {

            System.out.print("  ");
        }

        System.out.println(node.toString());

        // The recursion only descends into children that are ItemList instances. It has no visited
        // check, so the children must not form a cycle.
        if (node instanceof ItemList) {

            Enumeration childNodes = ((ItemList) node).י();
            while (childNodes.hasMoreElements()) {

                printTree((jl) childNodes.nextElement(), nestLevel + 1);
            }
        }
    }
}
