package ui.tree;

/**
 * Called by ParcelUtils.traverse on each node: enter before the node's children, leave after them,
 * with the node's depth below the start node.
 */
public interface TreeVisitor {
    void enter(ViewTreeNode node, int depth);

    void leave(ViewTreeNode node, int depth);
}
