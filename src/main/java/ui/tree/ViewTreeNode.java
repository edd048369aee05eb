package ui.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree walked by ParcelUtils.traverse: its parent and its ordered children.
 */
public class ViewTreeNode {
    public ViewTreeNode m_parent;
    public final List<ViewTreeNode> children = new ArrayList<>();

    public int childCount() {
        return children.size();
    }

    public List<ViewTreeNode> getChildren() {
        return children;
    }

    /** The next child of the same parent, or null for the last child and for a root. */
    public ViewTreeNode nextSibling() {
        if (m_parent == null) {
            return null;
        }
        List<ViewTreeNode> siblings = m_parent.children;
        int index = siblings.indexOf(this);
        return index + 1 < siblings.size() ? siblings.get(index + 1) : null;
    }
}
