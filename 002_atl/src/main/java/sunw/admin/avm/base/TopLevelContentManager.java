package sunw.admin.avm.base;

import java.awt.Component;
import java.awt.Event;
import java.util.Observable;

/**
 * Default content manager that keeps a content panel and a content handler
 * in step with the selected content.
 */
public class TopLevelContentManager extends gb
{
        //
        // SCCS version string
        //
        private static final String VERSION = "@(#)TopLevelContentManager.java 1.3 97/02/18 SMI";

        /**
         * Create the default content panel
         */
        public TopLevelContentManager ()
        {
                super ();

                // The panel exists from construction, so addComponent, getContentComponent and Ѽ
                // work before setContentPanel is ever called.
                contentPanel = new wk ();
                setNorthComponent (contentPanel);
        }

        /**
         * Get the handler for selected and unused content
         */
        public Selector ҁ ()
        {
                return contentHandler;
        }

        /**
         * Set the handler for selected and unused content
         */
        public void setContentHandler (Selector handler)
        {
                // Clear the state of the old handler
                contentHandler.Г ();
                // The handler must not be null: the next replacement calls Г on it and Ѽ calls Д
                // on it.
                contentHandler = handler;
        }

        /**
         * Get the panel that contains the content components.
         */
        public Component ѽ ()
        {
                return contentPanel;
        }

        /**
         * Set the panel that contains the content components.
         */
        public void setContentPanel (wk panel)
        {
                // Components added earlier stay with the previous panel. Only later addComponent
                // calls reach this one, which also replaces the north component.
                contentPanel = panel;
                setNorthComponent (contentPanel);
        }

        /**
         * Add the component to the content panel
         */
        public void addComponent (Component component)
        {
                contentPanel.ਡ (component);
        }

        /**
         * Get the selected content component
         */
        public Component getContentComponent ()
        {
                return contentPanel.ਝ ();
        }

        /**
         * Called when the container is activated.
         */
        public void activate ()
        {
                // Default implementation is to do nothing
        }

        /**
         * Called when the container is deactivated or hidden.
         */
        public void deactivate ()
        {
                // Default implementation is to do nothing
        }

        /**
         * Reset the content.
         */
        public void reset ()
        {
                // Default empty implementation
        }

        /**
         * Release the resources of the manager.
         */
        public void dispose ()
        {
                // Default empty implementation
        }

        /**
         * Observer callback.
         */
        public void update (Observable observable, Object object)
        {
                // default no op
        }

        /**
         * Set the new selected content.  The handler is told about the new
         * content and the content panel is asked to show it.
         */
        public void Ѽ (SelectableItem content)
        {
                // Notify the handler that it needs to process the selected content
                contentHandler.Д (content);

                // Ask the panel to show the new selected content
                contentPanel.ਛ (content);
        }

        /**
         * Handle relevant events.  A selection event coming from a content
         * component makes that component the selected content.
         */
        public boolean handleEvent (Event event)
        {
                // Only ControlBase events whose Օ() is true are consumed here; every other event
                // goes to the superclass unchanged.
                if (event instanceof ControlBase &&
                    ((ControlBase)event).Օ ()) {

                        // The target is cast to SelectableItem, so a qualifying event whose target
                        // is not one throws ClassCastException.
                        Ѽ ((SelectableItem)event.target);

                        // Event handled
                        return true;
                } else {

                        // Do default processing
                        return super.handleEvent (event);
                }
        }

        ////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////////////////////////////////////

        /**
         * Get the SCCS identifier of the class source
         */
        public String getSccsId ()
        {
                return VERSION;
        }

        ////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////////////////////////////////////

        // Panel holding the content components
        private wk contentPanel;

        // Handler manages selected and unused content
        private Selector contentHandler = new SingleSelector ();
}
