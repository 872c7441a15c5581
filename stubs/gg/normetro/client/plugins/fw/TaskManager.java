/* Stand-in for the game client's API (not the real client): runs a plugin's tasks, one pass a loop, from the highest priority down. */
package gg.normetro.client.plugins.fw;

import gg.normetro.client.util.Log;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lombok.Getter;

public class TaskManager
{
	private final List<Task> tasks = new ArrayList<>();
	@Getter
	private String currentTask;

	public void add(Task task)
	{
		tasks.add(task);
		tasks.sort(Comparator.comparingInt((Task t) -> describe(t).priority()).reversed());
	}

	public void clear()
	{
		tasks.clear();
	}

	// One pass: it ends at a blocking task that acted, or at a task that failed
	public void run()
	{
		for (Task task : tasks)
		{
			TaskDesc desc = describe(task);
			try
			{
				if (task.run())
				{
					currentTask = desc.name();
					if (desc.blocking())
					{
						return;
					}
				}
			}
			catch (RuntimeException e)
			{
				Log.info("Task " + desc.name() + " failed: " + e);
				return;
			}
		}
	}

	private static TaskDesc describe(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}
}
