package com.mitevel.mitevel.Models.CoursePage;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.mitevel.mitevel.Intefaces.CheckboxMediatorInterface;
import com.mitevel.mitevel.Utils.Views.ContentCheckbox;

import java.util.HashSet;
import java.util.Set;

/**
 * Mediator for the checkbox list. It defines how the communication
 * would happen between all the check boxes
 */
public class CheckboxMediator implements CheckboxMediatorInterface {

    // The checkbox list to loop through when
    // we have to set all checkboxes.
    private AppCompatCheckBox[] checkBoxList;

    // Graph that keeps the connection between the checkboxes
    // and its status
    private CheckboxGraph graph;

    // To keep track of all the checked content type filters
    private Set<String> checkedItemList;

    /**
     * numParticipants sizes both the box array and the graph, so every participant id must be
     * below it.
     */
    public CheckboxMediator(int numParticipants) {
        this.checkBoxList = new AppCompatCheckBox[numParticipants];
        this.graph = new CheckboxGraph(numParticipants);
        this.checkedItemList = new HashSet<>();
    }

    /**
     * Mediator needs to know who are the participants
     * of this connection.
     *
     * @param checkbox
     */
    @Override
    public void registerParticipant(ContentType ct, AppCompatCheckBox checkbox) {
        // add the node to the graph
        this.graph.addNode(ct);
        // Boxes share the graph's indexing by content type id.
        this.checkBoxList[ct.getId()] = checkbox;

        // Add the content type to the checked set if checked = true
        updateCheckedItemList(ct.isChecked(), ct);
    }

    /**
     * Creates an edge between the source and the
     * destination
     *
     * @param sourceNode
     * @param destNode
     */
    @Override
    public void createConnection(int sourceNode, int destNode) {
        this.graph.addEdge(sourceNode, destNode);
    }

    /**
     * Each participant broadcasts their status to the outside world.
     * I just have to decide who to forward this message to.
     *
     * @param node
     * @param status
     */
    @Override
    public void sendStatus(int node, boolean status) {
        // The graph propagates first, so the loop below reads the states it produced.
        this.graph.updateStatus(node, status);
        updateCheckedItemList(status, graph.getNodeAtIndex(node));
        ContentType[] allNodes = this.graph.getAllNodes();
        // Every id below the participant count must be registered before this runs, since each
        // slot is read. The source is skipped because its own box started the change.
        for (ContentType n : allNodes) {
            if (n.getId() != node) {
                boolean state = n.isChecked();
                ((ContentCheckbox) this.checkBoxList[n.getId()]).receiveState(state);
                updateCheckedItemList(state, n);
            }
        }
    }

    /**
     * In case of the selection mode, just need to mark all checkboxes
     * as checked
     */
    public void resetCheckedStatus() {
        for (AppCompatCheckBox item : this.checkBoxList) {
            // mark checked in boxes
            ContentCheckbox contentCheckbox = (ContentCheckbox) item;
            contentCheckbox.receiveState(true);
            int id = contentCheckbox.getContentId();
            ContentType contentType = graph.getNodeAtIndex(id);
            if (contentType != null) {
                contentType.setChecked(true);
            }
        }

        // The set is emptied while every box is now checked, so the checked count reads zero after
        // a reset.
        this.checkedItemList.clear();
    }

    public int getCheckedItemCount() {
        return checkedItemList.size();
    }

    public Set<String> getCheckedItemList() {
        return checkedItemList;
    }

    /**
     * Adds the item to the checked set when checked, or removes it otherwise, so that
     * we can verify which of the filters are checked
     *
     * @param status
     * @param type
     */
    private void updateCheckedItemList(boolean status, ContentType type) {
        if (status) {
            // The set holds content type strings, so two types sharing a string count once, and
            // unchecking either removes it.
            checkedItemList.add(type.getContentType());
        } else {
            checkedItemList.remove(type.getContentType());
        }
    }
}
