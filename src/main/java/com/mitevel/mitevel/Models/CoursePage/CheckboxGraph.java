package com.mitevel.mitevel.Models.CoursePage;

import java.util.LinkedList;

/**
 * Graph to keep a check on the status of checkbox
 * due to changes in another content box
 */
public class CheckboxGraph {

    /**
     * Slot i lists the ids linked to node i. Every edge is stored in both lists, so node ids must
     * lie in [0, nodeCount).
     */
    private LinkedList<Integer> adjList[];
    private ContentType[] allNodes;

    public CheckboxGraph(int nodeCount) {
        this.adjList = new LinkedList[nodeCount];
        for (int i = 0; i < nodeCount; i++) {
            adjList[i] = new LinkedList<Integer>();
        }
        this.allNodes = new ContentType[nodeCount];
    }

    /**
     * Adds an edge from A->B and B->A
     *
     * @param nodeA
     * @param nodeB
     */
    public void addEdge(int nodeA, int nodeB) {
        // Add nodeB to nodeA's LinkedList
        this.adjList[nodeA].add(nodeB);
        // Add nodeA to nodeB's LinkedList
        this.adjList[nodeB].add(nodeA);
    }

    /**
     * Keeps an index of all the nodes in the list so that
     * we can access them in O(1) in the future.
     *
     * @param node
     */
    public void addNode(ContentType node) {
        // A node's id is its slot, so ids must be unique and below nodeCount. A repeated id
        // replaces the node stored earlier.
        this.allNodes[node.getId()] = node;
    }

    /**
     * If a participant changes its checked state,
     * it's going to call this method
     *
     * @param nodeId
     * @param status
     */
    void updateStatus(int nodeId, boolean status) {
        // All the nodes that are accessible from the source node
        LinkedList<Integer> accessibleNodes = this.adjList[nodeId];

        // The source is set first so that the single-link scan below, which also visits the
        // source, reads its new state.
        this.allNodes[nodeId].setChecked(status);

        if(!accessibleNodes.isEmpty()) {
            // If the source node has several edges, apply its status to all connected nodes
            // O (n), could be an issue
            if (accessibleNodes.size() > 1) {
                // With two or more links, every neighbour simply copies the source's state.
                for (int node : accessibleNodes) {
                    this.allNodes[node].setChecked(status);
                }
            } else if (accessibleNodes.size() == 1) {
                // With a single edge, the connected node is checked only if
                // the status is true and all of its own neighbours are checked
                int node = accessibleNodes.get(0);
                boolean s = status;

                // For example, with status true and the neighbour's links being the source (now
                // checked) and one unchecked node, s ends false. Once s is false it stays false.
                for (int n : this.adjList[node]) {
                    if (s) {
                        if (this.allNodes[n].isChecked()) {
                            s = true;
                        } else {
                            s = false;
                        }
                    } else {
                        s = false;
                    }
                }

                this.allNodes[node].setChecked(s);
            }
        }
    }

    public ContentType[] getAllNodes() {
        return allNodes;
    }

    public ContentType getNodeAtIndex(int index) {
        return allNodes[index];
    }
}
