#!/usr/bin/env bash
# Starts MariaDB on 127.0.0.1:3306 where none answers, installing it from Debian's packages if absent.
set -euo pipefail

answers() { mariadb-admin --protocol=tcp -h127.0.0.1 -uroot ping >/dev/null 2>&1; }

answers && exit 0
if [ ! -x /usr/sbin/mariadbd ]; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
    fresh=1
fi
install -d -o mysql -g mysql /run/mysqld
start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
for _ in $(seq 60); do
    if mariadb-admin ping >/dev/null 2>&1; then
        if [ -n "${fresh:-}" ]; then
            # A new install lets root in by socket only; the tests log in over TCP with no password.
            mariadb -e "CREATE USER IF NOT EXISTS 'root'@'127.0.0.1' IDENTIFIED BY '';
                        GRANT ALL ON *.* TO 'root'@'127.0.0.1' WITH GRANT OPTION;"
        fi
        answers && exit 0
    fi
    sleep 1
done
echo "MariaDB did not answer on 127.0.0.1:3306" >&2
exit 1
