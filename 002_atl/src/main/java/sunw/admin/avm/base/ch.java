/*
 * Declares a size query, the ՙ call, a lookup that returns a zg at x,y coordinates, two Color
 * setters and two Color getters.
 */
package sunw.admin.avm.base;

import java.awt.Color;
import java.awt.Dimension;

public interface ch {

    public Dimension ___15();

    public void ՙ();
    
    public zg ___12 (int x,
			      int y);

    public void ___11 (Color color);

    public void ___16 (Color color);

    public Color ___13();

    public Color ___14();
}
