/*
 * Stand-in for the connect template of the database SDK: asks the database for its version over
 * JDBC with the MariaDB driver.
 */
package com.veldevel.ocp.obsdk.connector;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ObConnectTemplate {

    private final ConnectProperties properties;

    public ObConnectTemplate(ConnectProperties properties) {
        this.properties = properties;
    }

    public String getObVersion() {
        String url = String.format("jdbc:mariadb://%s:%d/%s", properties.getAddress(), properties.getPort(),
                properties.getDatabase());
        try (Connection connection = DriverManager.getConnection(url, properties.getUsername(),
                properties.getPassword());
                Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery("SELECT VERSION()")) {
            resultSet.next();
            return resultSet.getString(1);
        } catch (SQLException e) {
            throw new IllegalStateException("Failed to get version of " + url, e);
        }
    }
}
