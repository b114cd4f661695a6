/*
 * Keeps a singly linked list with the most recently added values first. addToFront unlinks the
 * first equal node, if there is one, and pushes a new head. When values only enter through
 * addToFront, each appears once and forEach walks from newest to oldest.
 */
package com.velvovik.sdk.base

internal class ObjectList<T> {

    var head: Node<T>? = null

    // Removes an existing equal entry, then puts the value at the head of the list.
    fun addToFront(value: T) {
        var prev: Node<T>? = null
        var node = head
        while (node != null) {
            if (node.value == value) {
                if (prev == null)
                    head = node.next
                else
                    prev.next = node.next
                break
            }
            prev = node
            node = node.next
        }
        // For example, the list B→A becomes A→B when A is added.
        head = Node(value, head)
    }

    inline fun forEach(action: (T) -> Unit) {
        var node = head
        while (node != null) {
            action(node.value)
            node = node.next
        }
    }

    class Node<T>(val value: T, var next: Node<T>?)
}
