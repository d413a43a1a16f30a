/*
 * Lays out and paints a Browser's tree. ___15 clears the node list, walks from host.һ() placing
 * each node whose Ջ() is true at the running currentY and current indent, and returns the bounding
 * size. The nodes Vector, filled in layout order, then drives ՙ, which draws connector lines, and
 * the hit test in ___12. Those two see current positions only after ___15 has run. A node-color
 * change is applied to the whole tree recursively.
 */
package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Vector;

public class mf implements ch {

	private Browser host;
	private Vector nodes;
	private int nodeGap = 6;
	private int indent = 17;
	private int rootWidth;
	private Color lineColor = Color.black;
	private Color nodeColor = Color.black;
	private int currentY;
	private static final String VERSION = "@(#)HierarchyPainter.java 1.15 96/10/02 SMI";

	public mf(Browser host) {
		this.host = host;
		nodes = new Vector();
	}

	public Dimension ___15() {
		Insets insets = host.ӌ();
		BrowserFolder rootNode = (BrowserFolder) host.һ();

		nodes.removeAllElements();
		currentY = insets.top;
		if (rootNode != null) {
			// Half of the root's width sets the horizontal offset of every connector line in
			// paintLine.
			rootWidth = rootNode.ĭ().width;
			layoutNode(rootNode, null, insets.left);
		}
		return computeSize();
	}

	@Override
	public void ՙ() {
		zg node, parent, sibling;

		for (Enumeration e = nodes.elements(); e.hasMoreElements();) {
			node = (zg) e.nextElement();
			parent = (BrowserFolder) node.ઠ();
			// A line is drawn only when the parent's Ջ() is true and Ձ() returns a node; each
			// node's Պ() runs in either case.
			if (parent != null && parent.Ջ() && (sibling = node.Ձ()) != null) {
				paintLine(node, sibling);
			}
			node.Պ();
		}
	}

	@Override
	public zg ___12(int x, int y) {
		zg node;

		for (Enumeration e = nodes.elements(); e.hasMoreElements();) {
			node = (zg) e.nextElement();
			// Returns the first node in layout order whose Հ accepts the point, or null when none
			// does.
			if (node.Հ(new Point(x, y))) {
				return node;
			}
		}
		return null;
	}

	public void ___16(Color color) {
		lineColor = color;
	}

	public void setIndent(int indent) {
		this.indent = indent;
	}

	public Color ___13() {
		return lineColor;
	}

	public Color ___14() {
		return nodeColor;
	}

	public void ___11(Color nodeColor) {
		zg node = host.һ();
		this.nodeColor = nodeColor;
		if (node != null) {
			// Recolors every node from the root down, through the children of each BrowserFolder.
			applyColor(node, nodeColor);
		}
	}

	private void paintLine(zg node, zg prevNode) {
		Graphics g = host.Ӟ();
		int x, y, prevY;

		// The vertical line runs at the node's x plus half the root width, from the node's Ս() to
		// the earlier node's Ս(); for a bk node it is moved left by indent and joined to the node
		// by a horizontal stub.
		x = node.Փ().x + rootWidth / 2;
		y = node.Ս();
		prevY = prevNode.Ս();
		g.setColor(lineColor);
		if (node instanceof bk) {
			x -= indent;
			g.drawLine(x, y, node.Փ().x, y);
		}
		g.drawLine(x, y, x, prevY);
	}

	private Dimension computeSize() {
		Insets insets = host.ӌ();
		int maxWidth = 0, maxHeight = 0, x, y;
		Enumeration e = nodes.elements();
		zg node;
		while (e.hasMoreElements()) {
			node = (zg) e.nextElement();
			// Takes the farthest right and bottom node edges and adds the insets on both sides.
			x = (node.Փ().x + node.Ծ().width);
			y = (node.Փ().y + node.Ծ().height);
			maxWidth = (x > maxWidth) ? x : maxWidth;
			maxHeight = (y > maxHeight) ? y : maxHeight;
		}
		return new Dimension((maxWidth + insets.right + insets.left), (maxHeight + insets.top + insets.bottom));
	}

	private void applyColor(zg node, Color color) {
		Enumeration e;
		node.Ն(color);
		if (node instanceof BrowserFolder) {
			e = ((BrowserFolder) node).י();
			while (e.hasMoreElements()) {
				applyColor((zg) e.nextElement(), color);
			}
		}
	}

	private void layoutNode(zg node, zg prevNode, int currentX) {
		BrowserFolder branch;
		Enumeration e;
		boolean expanded = false;

		if (node.Ջ()) {
			node.Կ(new Point(currentX, currentY));
			node.Մ(prevNode);
			nodes.addElement(node);
			// Each placed node advances currentY by its height plus nodeGap, so a 16-pixel node
			// moves the next one down 22.
			currentY += node.Ծ().height + nodeGap;
		}
		if (node instanceof BrowserFolder) {
			branch = (BrowserFolder) node;
			// Only folders whose ĩ() is true have their children laid out; children of a folder
			// whose Ջ() is true are indented 17 more.
			if (branch.ĩ()) {
				e = branch.י();
				expanded = branch.Ջ();
				if (expanded) {
					currentX += indent;
					prevNode = branch;
				}
			} else {
				return;
			}
		} else {
			return;
		}
		while (e.hasMoreElements()) {
			node = (zg) e.nextElement();
			if (node.Ջ()) {
				// Under an expanded folder a bk child gets a second indent: with the folder at x =
				// 10, its other children sit at 27 and bk children at 44.
				if (node instanceof bk && expanded) {
					layoutNode(node, prevNode, currentX + indent);
				} else {
					layoutNode(node, prevNode, currentX);
				}
				// Each child with Ջ() true becomes the earlier node for the next one, so the first
				// child links to the folder and later ones to the previous sibling.
				prevNode = node;
			}
		}
	}

	public String getVersion() {
		return VERSION;
	}

}
