// Stand-in for RadaeePDF's com.radaee.view.ILayoutView (vendor SDK, not on any Maven registry):
// only the rendered-page handle the viewer's callbacks pass.
package com.radaee.view;

public interface ILayoutView {
    interface IVPage {
        int GetPageNo();
    }
}
