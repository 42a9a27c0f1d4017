/*
 * Holds a tree of selectable tags: tags is the first-level list and each TagNode owns its
 * children. It also holds search helpers that map ids to first-level positions. Each node gets a
 * numericId from a static table keyed by the node's text form, so nodes with equal requestId, name
 * and id string share one numericId. Lookups walk the tree depth first and stop at the first
 * match, and the index finders fall back to 0 when nothing matches. toSparseIntArray and
 * applySparseIntArray save and restore each first-level node's selectedValue, keyed by numericId.
 */
package com.tencent.qgame.presentation.widget.capsule.popup;

import android.util.SparseIntArray;

import app.util.SinkLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SecondLevelTagData implements Serializable {
    private static final String LOG_TAG = "SecondLevelTagData";
    private static final long serialVersionUID = -8795289408299612271L;
    /**
     * The counter is incremented before use, so the first id handed out is 1001. It and idMap are
     * static, shared by every instance and never reset.
     */
    private static int nextId = 1000;
    private static Map<String, Integer> idMap = new HashMap<String, Integer>();

    public int requestId;
    public String tagName;
    public List<TagNode> tags = new ArrayList<>();

    public SecondLevelTagData() {
        tags = new ArrayList<TagNode>();
    }

    /**
     * Returns the id already stored for key, or assigns the next counter value. For example, the
     * first two distinct keys get 1001 and 1002, and repeating the first key returns 1001 again.
     */
    static int getOrCreateId(String key) {
        if (idMap.containsKey(key)) {
            return idMap.get(key);
        } else {
            nextId++;
            idMap.put(key, Integer.valueOf(nextId));
            return nextId;
        }
    }

    /**
     * 根据第一级的位置返回标签
     */
    public TagNode getTagAt(int position) {
        if (tags != null && position >= 0 && position < tags.size()) {
            return tags.get(position);
        } else {
            return null;
        }
    }

    /**
     * Returns the first first-level index whose subtree holds a node with numericId equal to
     * tagId. With no match it returns 0, the same result as a match at the first tag.
     */
    public int indexOfTag(int tagId) {
        for (int i = 0; i < tags.size(); i++) {
            TagNode node = tags.get(i);
            if (hasDescendantWithId(node, tagId)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据标签ID字符串查找标签，如果未找到，则返回为空值
     */
    public static TagNode findTagByIdStr(List<TagNode> nodes, int type, String tag) {
        if (tag == null || tag.equals("")) {
            return null;
        }
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            TagNode node = nodes.get(i);
            if (tag.equals(node.tagIdStr)) {
                return node;
            } else {
                // Each first-level node is compared first, then its descendants, so a match
                // anywhere in an earlier branch wins over any match in later branches.
                if (findDescendantByIdStr(node, tag) != null) {
                    return findDescendantByIdStr(node, tag);
                }
            }
        }
        return null;
    }

    /**
     * A first-level node qualifies when its own requestId, or any numericId in its subtree, equals
     * type. A non-empty subId also requires a descendant with that tagIdStr, so a node that
     * matches type but lacks that child is skipped. With no match the result is 0.
     */
    public int findIndex(int type, String subId) {
        for (int i = 0; i < tags.size(); i++) {
            TagNode node = tags.get(i);
            if (node.requestId == type || hasDescendantWithId(node, type)) {
                if (subId != null && !subId.equals("")) {
                    if (!hasDescendantWithIdStr(node, subId)) {
                        continue;
                    }
                }
                return i;
            }
        }
        return 0;
    }

    /**
     * Works like findIndex but also accepts a node whose own numericId equals type. Both branches
     * apply the same subId filter, and the result is 0 when nothing qualifies.
     */
    public static int findIndexInList(List<TagNode> nodes, int type, String subId) {
        SinkLogger.log(LOG_TAG, "{tagId:" + type + " ,subId:" + subId + "}");
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            TagNode node = nodes.get(i);
            if (node.numericId == type || node.requestId == type) {
                if (subId != null && !subId.equals("")) {
                    if (!hasDescendantWithIdStr(node, subId)) {
                        continue;
                    }
                }
                return i;
            } else {
                if (hasDescendantWithId(node, type)) {
                    if (subId != null && !subId.equals("")) {
                        if (!hasDescendantWithIdStr(node, subId)) {
                            continue;
                        }
                    }
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 判断是否有一个子结点包含tagIdStr
     */
    private static boolean hasDescendantWithIdStr(TagNode n, String tagIdStr) {
        if (n == null) {
            return false;
        }
        if (n.children == null) {
            return false;
        }
        // Only children are checked, never n itself, so a match on the starting node does not
        // count.
        for (TagNode tn : n.children) {
            if (tagIdStr != null && tagIdStr.equals(tn.tagIdStr)) {
                return true;
            }
            if (hasDescendantWithIdStr(tn, tagIdStr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断节点或者子节点是否包含tag节点
     */
    public static boolean hasDescendantWithId(TagNode n, int tagId) {
        if (n.numericId == tagId) {
            return true;
        }
        if (n.children != null) {
            for (TagNode tn : n.children) {
                if (hasDescendantWithId(tn, tagId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据标签ID字符串查找子节点
     */
    private static TagNode findDescendantByIdStr(TagNode n, String tag) {
        if (n == null) {
            return null;
        }
        if (n.children == null) {
            return null;
        }
        for (TagNode tn : n.children) {
            if (tag.equals(tn.tagIdStr)) {
                return tn;
            }
            if (findDescendantByIdStr(tn, tag) != null) {
                return findDescendantByIdStr(tn, tag);
            }

        }
        return null;
    }

    public SparseIntArray toSparseIntArray() {
        SparseIntArray array = new SparseIntArray();
        if (tags != null) {
            for (TagNode tagNode : tags) {
                // append is fastest for ascending keys and otherwise inserts in order; a repeated
                // numericId keeps the last value.
                array.append(tagNode.numericId, tagNode.selectedValue);
            }
        }
        return array;
    }


    public void applySparseIntArray(SparseIntArray array) {
        if (array == null) {
            return;
        }
        for (TagNode tagNode : tags) {
            // A missing key reads as 0 and is skipped, so a stored selection of 0 is never
            // restored.
            int value = array.get(tagNode.numericId, 0);
            if (value != 0) {
                // The saved value is applied only if it names a node in that tag's own subtree, so
                // values from a changed tree are ignored.
                if (tagNode.findById(value) != null) {
                    tagNode.selectedValue = value;
                }
            }
        }
    }

    /**
     * One node of the tag tree. requestId, tagName and tagIdStr come from the constructor,
     * numericId is generated, and selectedValue holds the numericId restored from a saved array.
     */
    public static class TagNode implements Serializable {
        private static final long serialVersionUID = -7786638198064824100L;
        public int selectedValue;
        public String tagIdStr;
        public String tagName;
        public int requestId;
        public int numericId;
        public ArrayList<TagNode> children;

        public TagNode(int tagId, String tagName, String tagIdStr) {
            this.requestId = tagId;
            this.tagName = tagName;
            this.tagIdStr = tagIdStr;
            // The id comes from toString, so this must run after the three fields are set;
            // changing toString changes which nodes share an id.
            this.numericId = SecondLevelTagData.getOrCreateId(this.toString());
            this.children = new ArrayList<>();
        }

        private boolean containsNode(TagNode node) {
            if (children != null) {
                for (TagNode n : children) {
                    if (n == node || n.containsNode(node)) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Counts edges on the longest downward path: a leaf gives 0, and a node whose children are
         * all leaves gives 1.
         */
        private static int computeDepth(TagNode node) {
            if (node == null) {
                return 0;
            }
            if (node.children == null || node.children.size() == 0) {
                return 0;
            }
            int max = 0;
            for (TagNode n : node.children) {
                max = Math.max(max, computeDepth(n) + 1);
            }
            return max;
        }

        /**
         * 根据入参节点，获取其相对本节点的路径
         * 比如 音乐 -> 华语歌手, 音乐 -> 华语 --> 欧美歌手,
         * 输入, 欧美歌手，返回华语/欧美歌手
         * 输入华语歌手，返回华语歌手
         */
        public String getPath(TagNode n) {
            return this.getPath(n, true);
        }

        @Override
        public String toString() {
            return "requestId:" + requestId + ",tagName:" + tagName + ",tagIdStr:" + tagIdStr;
        }

        /**
         * Returns the slash-joined names from just below this node down to n, or null if n is not
         * in this subtree. Example: for A -> B -> C, A.getPath(C) asks B with isRoot false, and B
         * asks C. C equals n and returns its own name, B prefixes "B/", and A adds nothing, giving
         * "B/C". A.getPath(A) returns A's own name.
         */
        public String getPath(TagNode n, boolean isRoot) {
            if (n == this) {
                return n.tagName;
            }

            if (children == null || children.size() == 0) {
                return null;
            }
            for (TagNode tn : children) {
                String p = tn.getPath(n, false);
                if (p != null) {
                    return (isRoot ? "" : tagName + "/") + p;
                }
            }
            return null;
        }

        public TagNode findById(int id) {
            if (numericId == id) {
                return this;
            }
            // Searches this node, then its children in pre-order, by numericId. children must not
            // be null here.
            for (TagNode tn : children) {
                TagNode node = tn.findById(id);
                if (node != null) {
                    return node;
                }
            }
            return null;
        }

        /**
         * Compares numericId against the argument. Returns the position of the direct child whose
         * subtree holds a match, or -1 when there is none or there are no children.
         */
        public int indexOfChildWithId(int requestId) {
            if (children != null) {
                for (int i = 0; i < children.size(); i++) {
                    TagNode tn = children.get(i);
                    if (tn.numericId == requestId) {
                        return i;
                    } else if (tn.indexOfChildWithId(requestId) >= 0) {
                        return i;
                    }
                }
            }
            return -1;
        }

        public int getDepth() {
            return computeDepth(this);
        }

        public TagNode getLeaf() {
            if (children == null || children.size() == 0) {
                return this;
            }
            return children.get(0).getLeaf();
        }
    }

    /**
     * 判断节点或者子节点的requestId是否与参数相同
     */
    public boolean containsId(TagNode tagNode, int requestId) {
        // Same walk as hasDescendantWithId, but it compares requestId instead of numericId.
        if (tagNode.requestId == requestId) {
            return true;
        } else if (tagNode.children != null) {
            for (TagNode tn : tagNode.children) {
                if (containsId(tn, requestId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据ID查找tag
     */
    public TagNode findById(int id) {
        if (tags == null) {
            return null;
        }
        for (TagNode tn : tags) {
            TagNode node = tn.findById(id);
            if (node != null) {
                return node;
            }
        }
        return null;
    }

    public void setTags(List<TagNode> tags) {
        this.tags = tags;
    }
}
