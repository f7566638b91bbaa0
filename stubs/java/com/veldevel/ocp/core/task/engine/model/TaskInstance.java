/*
 * Stand-in for the task instance of its task engine of the server that loads this module; only its name is used here.
 */
package com.veldevel.ocp.core.task.engine.model;

public class TaskInstance {
}
